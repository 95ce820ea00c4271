/*
 * Binds music items, each wrapped with a checked flag, into rows that show the title, icon, VIP
 * tag, selection background, download spinner and a title color for downloaded or not-downloaded
 * tracks. updateDownloadStatus finds an item by id, changes its status and refreshes only that
 * row. The not-free flag is read from preferences once, through a lazy holder, and then reused for
 * every bind.
 */
package com.solneto.mingxiang.ui.home;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solneto.mingxiang.databinding.ItemWhiteNoiseMusicBinding;
import com.solneto.mingxiang.domain.bean.MusicBean;
import com.solneto.xbqcore.base.CheckableBean;
import com.solneto.xbqcore.base.TypedBindingViewHolder;
import com.xiwei.hesleep.R;

import java.util.Iterator;

import unnamed.ImageLoader;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class WhiteNoiseMusicAdapter extends BaseQuickAdapter<CheckableBean<MusicBean>, TypedBindingViewHolder<ItemWhiteNoiseMusicBinding>> {

    private final ImageLoader imageLoader;

    /**
     * The flag stays fixed for the adapter's lifetime once read, even if the preference changes
     * later.
     */
    private final Lazy isNotFreeLazy = LazyKt.lazy(LazyNotFreeInit.INSTANCE);

    public final boolean isNotFree() {
        return (boolean) isNotFreeLazy.getValue();
    }

    public WhiteNoiseMusicAdapter(ImageLoader imageLoader) {
        super(R.layout.item_white_noise_music);
        this.imageLoader =imageLoader;
    }

    @Override
    protected void convert(TypedBindingViewHolder<ItemWhiteNoiseMusicBinding> helper, CheckableBean<MusicBean> item) {
        ItemWhiteNoiseMusicBinding it = helper.getItemBinding();
        // The VIP tag shows only when the flag is true and the track needs VIP; GONE also removes
        // its space from the layout.
        it.tvVipTag.setVisibility(isNotFree() && item.getData().getNeedvip() ? View.VISIBLE : View.GONE);
        it.tvMusicTitle.setText(item.getData().getTitle());
        // The icon takes priority and the background image is the fallback; with neither present,
        // the loader is not called.
        if (item.getData().getIcon().length() > 0) {
            imageLoader.load(item.getData().getIcon(), it.musicIcon);
        } else if (item.getData().getBackgroundImage().length() > 0) {
            imageLoader.load(item.getData().getBackgroundImage(), it.musicIcon);
        }
        // INVISIBLE rather than GONE keeps the row layout the same size whether or not it is
        // checked.
        it.musicIconBg.setVisibility(item.isChecked()?View.VISIBLE:View.INVISIBLE);
        it.progressbar.setVisibility(item.getData().getDownloadStatus()==MusicBean.DOWNLOAD_STATUS_DOWNLOADING?View.VISIBLE:View.INVISIBLE);
        it.tvMusicTitle.setTextColor(item.getData().isfileDownloaded()
                ? getContext().getResources().getColor(R.color.music_downloaded_text_color)
                : getContext().getResources().getColor(R.color.music_not_download_text_color));
    }

    public final void updateDownloadStatus(MusicBean musicBean,int downloadStatus){
        // Linear scan in which the first item with a matching id wins; an unknown id leaves the
        // list and the display untouched.
        Iterator<CheckableBean<MusicBean>> iterator = getData().iterator();
        CheckableBean<MusicBean> downloadingItem = null;
        while (iterator.hasNext()){
            CheckableBean<MusicBean> next = iterator.next();
            if(next.getData().getId() == musicBean.getId()){
                downloadingItem = next;
                break;
            }
        }
        if(downloadingItem!=null){
            downloadingItem.getData().setDownloadStatus(downloadStatus);
            // Adapter positions include header views, so the header count is added: item 2 with
            // one header refreshes position 3.
            notifyItemChanged(getItemPosition(downloadingItem) + getHeaderLayoutCount());
        }
    }
}
