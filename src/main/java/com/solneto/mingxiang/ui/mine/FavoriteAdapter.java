/*
 * Shows favorited sounds as a paged list, where each FavoriteInfo row stores its music as JSON.
 * Type 0 rows hold one MusicBean and show its background image and title; type 1 rows hold a list
 * of MultiMusicItem and show a fixed icon with joined titles. Click handlers read the holder's
 * current item at click time, parse its JSON again and pass the result to the Listener set by the
 * owning screen; with no listener, clicks do nothing. DiffUtil matches rows by id, then compares
 * them with equals.
 */
package com.solneto.mingxiang.ui.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;

import com.afollestad.mnmlscreenrecord.common.view.ViewExt;
import com.solneto.mingxiang.databinding.ItemFavoriteInfoBinding;
import com.solneto.mingxiang.db.entity.FavoriteInfo;
import com.solneto.mingxiang.domain.bean.MultiMusicItem;
import com.solneto.mingxiang.domain.bean.MusicBean;
import com.solneto.xbqcore.base.TypedBindingViewHolder;
import com.xiwei.hesleep.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import unnamed.JsonUtils;
import kotlin.Unit;

public final class FavoriteAdapter extends PagedListAdapter<FavoriteInfo, TypedBindingViewHolder<ItemFavoriteInfoBinding>> {
    @NonNull
    private final ImageLoader imageLoader;
    @Nullable
    private Listener listener;
    /**
     * Rows with equal ids count as one item that moved or changed; areContentsTheSame then decides
     * whether that row is rebound.
     */
    private static final DiffUtil.ItemCallback<FavoriteInfo> DIFF_CALLBACK = new DiffUtil.ItemCallback<FavoriteInfo>() {
        @Override
        public boolean areItemsTheSame(@NonNull FavoriteInfo oldItem, @NonNull FavoriteInfo newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull FavoriteInfo oldItem, @NonNull FavoriteInfo newItem) {
            // Intrinsics.areEqual handles null and otherwise calls FavoriteInfo.equals, so
            // rebinding follows that class's definition of equality.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    };

    @Nullable
    public final Listener getListener() {
        return this.listener;
    }

    public final void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull TypedBindingViewHolder<ItemFavoriteInfoBinding> holder, int position) {
        // A PagedList can hold null placeholders for rows that are not loaded yet; those are left
        // unbound.
        FavoriteInfo info = this.getItem(position);
        if (info == null) {
            return;
        }
        int musicType = info.getMusicType();
        TextView typeView;
        int typeText;
        // Only types 0 and 1 are drawn; any other type returns before the type label is set.
        if (musicType != 0) {
            if (musicType != 1) {
                return;
            }

            // The type token supplies the generic list type that Gson needs to build
            // MultiMusicItem elements.
            List<MultiMusicItem> musics = JsonUtils.fromJson(info.getMusicInfo(), new MusicListTypeToken().getType());
            // 优先显示正在播放的声音，没有则显示全部声音
            List<MultiMusicItem> shownMusics = new ArrayList<>();
            // The first pass keeps items that have music and are playing. Example: A playing, B
            // idle, C playing gives "A / C"; if none is playing, the second pass shows every item
            // with music, "A / B / C".
            for (MultiMusicItem item : musics) {
                if (item.getMusic() != null && item.isPlaying()) {
                    shownMusics.add(item);
                }
            }

            // Both passes drop entries with null music, which MusicTitleMapper relies on because
            // it reads the title with no null check.
            if (shownMusics.size() == 0) {
                shownMusics = new ArrayList<>();
                for (MultiMusicItem item : musics) {
                    if (item.getMusic() != null) {
                        shownMusics.add(item);
                    }
                }
            }

            ItemFavoriteInfoBinding binding = holder.getItemBinding();
            binding.ivUserIcon.setImageResource(R.drawable.deep_sleep_96);
            TextView titleView = binding.tvMusicTitle;
            // The prefix, postfix, limit and truncation are the defaults. Only the " / "
            // separator and the mapper are given.
            titleView.setText(CollectionsKt.joinToString(shownMusics, " / ", "", "", -1, "...", MusicTitleMapper.INSTANCE));
            typeView = binding.tvMusicType;
            typeText = R.string.player_white_noise;
        } else {
            // Single-sound rows load the bean's background image into the same icon view that mix
            // rows fill with a fixed drawable.
            MusicBean bean = JsonUtils.fromJson(info.getMusicInfo(), MusicBean.class);
            ItemFavoriteInfoBinding binding = holder.getItemBinding();
            ImageLoader loader = this.imageLoader;
            String backgroundImage = bean.getBackgroundImage();
            loader.load(backgroundImage, binding.ivUserIcon);
            TextView titleView = binding.tvMusicTitle;
            titleView.setText(bean.getTitle());
            typeView = binding.tvMusicType;
            typeText = R.string.player_music;
        }

        // Both branches pick a label resource and share this one call.
        typeView.setText(typeText);
    }

    @NonNull
    @Override
    public TypedBindingViewHolder<ItemFavoriteInfoBinding> onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favorite_info, parent, false);
        // Listeners are attached once per holder, not on each bind, so every click looks up
        // whichever item the holder shows at that moment.
        final TypedBindingViewHolder holder = new TypedBindingViewHolder(itemView);
        // 点击收藏项
        ViewExt.onDebouncedClick(itemView, 0L, (clickView) -> {
            // The position is read at click time, and getItem can still return null for a
            // placeholder, which the null check skips.
            int position = holder.getLayoutPosition();
            FavoriteInfo info = getItem(position);
            if (info != null) {
                if (info.getMusicType() == 0) {
                    MusicBean music = JsonUtils.fromJson(info.getMusicInfo(), MusicBean.class);
                    Listener l = FavoriteAdapter.this.getListener();
                    if (l != null) {
                        l.onMusicClick(position, music);
                    }
                } else if (info.getMusicType() == 1) {
                    // The list is parsed from JSON again on each click, so the listener gets every
                    // stored entry, not the filtered list that bind displayed.
                    List<MultiMusicItem> musics = JsonUtils.fromJson(info.getMusicInfo(), new ClickedMusicListTypeToken().getType());
                    Listener l = FavoriteAdapter.this.getListener();
                    if (l != null) {
                        int currentPosition = holder.getLayoutPosition();
                        l.onMusicListClick(currentPosition, musics);
                    }
                }
            }

            return Unit.INSTANCE;
        }, 1, null);
        // 取消收藏按钮
        ImageButton btnDelete = ((ItemFavoriteInfoBinding) holder.getItemBinding()).btnDelete;
        // Delete passes the stored FavoriteInfo itself, not parsed music, so the listener can
        // remove that row.
        ViewExt.onDebouncedClick(btnDelete, 0L, (clickView) -> {
            int position = holder.getLayoutPosition();
            FavoriteInfo info = getItem(position);
            if (info != null) {
                FavoriteAdapter.Listener l = FavoriteAdapter.this.getListener();
                if (l != null) {
                    l.onFavoriteDelete(position, info);
                }
            }
            return Unit.INSTANCE;
        }, 1, null);
        return holder;
    }

    /**
     * The image loader is used only for type 0 rows; the fixed diff callback lets PagedListAdapter
     * compute changes between submitted lists.
     */
    public FavoriteAdapter(@NonNull ImageLoader imageLoader) {
        super(DIFF_CALLBACK);
        this.imageLoader = imageLoader;
    }

    /**
     * Implemented by the owning screen; each callback gets the holder's layout position at the
     * time of the click.
     */
    public interface Listener {
        void onFavoriteDelete(int position, @NonNull FavoriteInfo favoriteInfo);

        void onMusicClick(int position, @NonNull MusicBean music);

        void onMusicListClick(int position, @NonNull List<MultiMusicItem> musics);
    }
}
