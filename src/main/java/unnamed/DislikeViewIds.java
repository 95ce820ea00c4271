/*
 * Holds the resource ids of the dislike dialog's list view and personalization text, for lookups
 * elsewhere.
 */
package unnamed;

import com.solneto.xbqcore.R;

/**
 * The dislike dialog's views, by name: its TTDislikeListView and its personalization TextView.
 */
public final class DislikeViewIds {
    public static final int dislikeListId = R.id.lv_dislike;
    public static final int personalizationId = R.id.tv_personalize;

    private DislikeViewIds() {
    }
}
