/*
 * Holds the xbqcore dlg_dislike layout resource id in a static constant.
 */
package unnamed;

import com.solneto.xbqcore.R;

/**
 * The dislike dialog's layout, by name.
 */
public final class DislikeLayoutIds {
    public static final int layoutId = R.layout.dlg_dislike;

    private DislikeLayoutIds() {
    }
}
