/*
 * Shows a list of music groups with one layout, filling each row's title and, when the URL is
 * non-empty, its background image. It binds groups the same way as MingxiangHomeAdapter but
 * handles no other item type.
 */
package com.solneto.mingxiang.ui.mingxiang;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solneto.mingxiang.databinding.ItemMingxiangHomeMusicGroupBinding;
import com.solneto.mingxiang.domain.bean.MusicGroupBean;
import com.solneto.xbqcore.base.TypedBindingViewHolder;
import com.xiwei.hesleep.R;

import unnamed.ImageLoader;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter for Mingxiang 首页
 */
public final class MingxiangHomeAdapter2 extends BaseQuickAdapter<MusicGroupBean, TypedBindingViewHolder<ItemMingxiangHomeMusicGroupBinding>> {
    private final ImageLoader imageLoader;

    @Override
    protected void convert(TypedBindingViewHolder<ItemMingxiangHomeMusicGroupBinding> helper, MusicGroupBean item) {
    	Intrinsics.checkParameterIsNotNull(helper, "helper");
    	Intrinsics.checkParameterIsNotNull(item, "item");
		ItemMingxiangHomeMusicGroupBinding binding = helper.getItemBinding();
        TextView groupTitle = binding.groupTitle;
        Intrinsics.checkExpressionValueIsNotNull(groupTitle, "it.groupTitle");
        groupTitle.setText(item.getTitle());
        // An empty URL skips the load, so no image request is made.
        CharSequence backgroundImage = item.getBackgroundImage();
        if (backgroundImage.length() > 0) {
        	imageLoader.load(item.getBackgroundImage(), binding.groupImage);        	
        }
    }

    public MingxiangHomeAdapter2(ImageLoader imageLoader) {
        super(R.layout.item_mingxiang_home_music_group);
        this.imageLoader = imageLoader;
        // Taps on group_image are delivered to the child click listener.
        this.addChildClickViewIds(R.id.group_image);
    }
}
