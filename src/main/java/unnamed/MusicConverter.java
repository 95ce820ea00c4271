/*
 * Copies the server's track and group value objects field by field into new MusicBean and
 * MusicGroupBean instances, replacing null strings with empty ones through text; numbers and flags
 * are copied as they come.
 */
package unnamed;

import com.solneto.mingxiang.domain.bean.MusicBean;
import com.solneto.mingxiang.domain.bean.MusicGroupBean;
import com.solneto.xbqcore.net.mingxiang.vo.MingxiangMusicGroupVO;
import com.solneto.xbqcore.net.mingxiang.vo.MingxiangMusicVO;

/**
 * Server VOs to the app's beans. A null text from the server becomes "", as the beans require.
 */
public final class MusicConverter {
    /**
     * The single holder of the conversion methods, reached as
     * MusicConverter.Companion.convertMusic(vo).
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Each call builds a fresh bean, so converting one VO twice gives two separate objects; a
         * null vo throws NullPointerException at its first getter.
         */
        public MusicBean convertMusic(MingxiangMusicVO vo) {
            MusicBean music = new MusicBean();
            music.setId(vo.getId());
            music.setGroupId(vo.getGroupId());
            music.setDisplayOrder(vo.getDisplayOrder());
            music.setTitle(text(vo.getTitle()));
            music.setSubtitle(text(vo.getSubtitle()));
            music.setUrl(text(vo.getUrl()));
            music.setIcon(text(vo.getIcon()));
            music.setBackgroundImage(text(vo.getBackgroundImage()));
            music.setDuration(vo.getDuration());
            music.setNeedvip(vo.getNeedvip());
            return music;
        }

        public MusicGroupBean convertGroup(MingxiangMusicGroupVO vo) {
            MusicGroupBean group = new MusicGroupBean();
            group.setId(vo.getId());
            group.setTitle(text(vo.getTitle()));
            group.setSubtitle(text(vo.getSubtitle()));
            group.setDescription(text(vo.getDescription()));
            group.setIcon(text(vo.getIcon()));
            group.setBackgroundImage(text(vo.getBackgroundImage()));
            group.setDisplayOrder(vo.getDisplayOrder());
            return group;
        }

        private static String text(String value) {
            // E.g. a missing subtitle becomes "", while "Rain" passes through unchanged.
            return value == null ? "" : value;
        }
    }
}
