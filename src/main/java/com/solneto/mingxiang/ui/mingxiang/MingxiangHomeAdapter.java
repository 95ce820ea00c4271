/*
 * Renders a mixed list of music groups, regular music items and nature sound items, each with its
 * own layout. The constructor ties each type from ItemTypes to a layout, and convert reads each
 * item's type to choose the cast and the binding to fill. Taps on a group's image are reported as
 * child clicks.
 */
package com.solneto.mingxiang.ui.mingxiang;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.solneto.mingxiang.databinding.ItemMingxiangHomeMusicGroupBinding;
import com.solneto.mingxiang.databinding.ItemMingxiangMusicCommonBinding;
import com.solneto.mingxiang.databinding.ItemMingxiangMusicNatureBinding;
import com.solneto.mingxiang.domain.bean.MusicBean;
import com.solneto.mingxiang.domain.bean.MusicGroupBean;
import com.solneto.xbqcore.base.BindingViewHolder;
import com.xiwei.hesleep.R;

import unnamed.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class MingxiangHomeAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BindingViewHolder> {
    private final ImageLoader imageLoader;

    @Override
    protected void convert(BindingViewHolder helper, MultiItemEntity item) {
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        Intrinsics.checkParameterIsNotNull(item, "item");
        int itemType = item.getItemType();
        // The casts hold only if items report groupItemType solely when they are MusicGroupBean,
        // and the music or nature type solely when they are MusicBean; items of any other type are
        // left unbound.
        if (itemType == ItemTypes.groupItemType()) {
            MusicGroupBean musicGroupBean = (MusicGroupBean)item;
            ItemMingxiangHomeMusicGroupBinding binding = helper.getItemBinding();
            // A holder without a binding is skipped rather than filled.
            if (binding == null) {
                return;
            }

            TextView groupTitle = binding.groupTitle;
            Intrinsics.checkExpressionValueIsNotNull(groupTitle, "it.groupTitle");
            groupTitle.setText(musicGroupBean.getTitle());
            CharSequence backgroundImage = musicGroupBean.getBackgroundImage();
            // An empty background URL skips the load, so no image request is made for it.
            if (backgroundImage.length() > 0) {
				imageLoader.load(musicGroupBean.getBackgroundImage(), binding.groupImage);
            }
        } else if (itemType == ItemTypes.musicItemType()) {
            MusicBean musicBean = (MusicBean)item;
            ItemMingxiangMusicCommonBinding musicCommonBinding = helper.getItemBinding();
            if (musicCommonBinding == null) {
                return;
            }

            TextView textView = musicCommonBinding.tvMusicName;
            Intrinsics.checkExpressionValueIsNotNull(textView, "it.tvMusicName");
            textView.setText(musicBean.getTitle());
            textView = musicCommonBinding.tvMusicDesc;
            Intrinsics.checkExpressionValueIsNotNull(textView, "it.tvMusicDesc");
            textView.setText(musicBean.getSubtitle());
            imageLoader.load(musicBean.getIcon(), musicCommonBinding.ivMusicIcon);
        } else if (itemType == ItemTypes.natureItemType()) {
            // Nature items show only a name and an icon; unlike regular music rows there is no
            // description.
            MusicBean nature = (MusicBean)item;
            ItemMingxiangMusicNatureBinding natureBinding = helper.getItemBinding();
            if (natureBinding == null) {
                return;
            }

            TextView natureName = natureBinding.tvMusicName;
            Intrinsics.checkExpressionValueIsNotNull(natureName, "it.tvMusicName");
            natureName.setText(nature.getTitle());
            imageLoader.load(nature.getIcon(), natureBinding.ivMusicIcon);
        }
    }

    public MingxiangHomeAdapter(ImageLoader imageLoader) {
        // Starts with null data; each addItemType call then ties an item type to the layout
        // inflated for it.
        super(null);
        this.imageLoader = imageLoader;
        this.addItemType(ItemTypes.groupItemType(), R.layout.item_mingxiang_home_music_group);
        this.addItemType(ItemTypes.musicItemType(), R.layout.item_mingxiang_music_common);
        this.addItemType(ItemTypes.natureItemType(), R.layout.item_mingxiang_music_nature);
        // Makes group_image a child click target so its taps reach the child click listener, not
        // only the row's item click.
        this.addChildClickViewIds(R.id.group_image);
    }
}
