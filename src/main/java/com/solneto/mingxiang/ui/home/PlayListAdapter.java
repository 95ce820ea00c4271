/*
 * Binds the rows of a playlist. Each row shows the track title, and when its id matches the
 * current track it gets a red title and a visible play icon. A VIP tag appears only when the user
 * is not free and the track needs VIP. The not-free flag comes from a lazy value, so it is read
 * once per adapter instance.
 */
package com.solneto.mingxiang.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solneto.mingxiang.databinding.ItemMingxiangMusicPlayListBinding;
import com.solneto.mingxiang.domain.bean.MusicBean;
import com.solneto.xbqcore.base.TypedBindingViewHolder;
import com.xiwei.hesleep.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class PlayListAdapter extends BaseQuickAdapter<MusicBean, TypedBindingViewHolder<ItemMingxiangMusicPlayListBinding>> {
	/**
	 * Evaluated on the first isNotFree call and then kept, so later preference changes are not
	 * seen by this adapter.
	 */
	private final Lazy notFree$delegate = LazyKt.lazy(NotFreeProvider.instance);
	private MusicBean currentMusic;
	static final KProperty[] delegates = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PlayListAdapter.class), "isNotFree", "isNotFree()Z"))};

	public PlayListAdapter() {
		super(R.layout.item_mingxiang_music_play_list);
	}

	@Override
	protected void convert(TypedBindingViewHolder<ItemMingxiangMusicPlayListBinding> helper, MusicBean item) {
		Intrinsics.checkNotNullParameter(helper, "helper");
		Intrinsics.checkNotNullParameter(item, "item");
		ItemMingxiangMusicPlayListBinding itemBinding = helper.getItemBinding();
		TextView titleView = itemBinding.tvMusicTitle;
		Intrinsics.checkNotNullExpressionValue(titleView, "it.tvMusicTitle");
		titleView.setText(item.getTitle());
		long id = item.getId();
		MusicBean current = this.currentMusic;
		// Matches by id rather than by identity, so a different MusicBean object for the same
		// track still highlights. With no current track, every row takes the else branch.
		if (current != null && id == current.getId()) {
			itemBinding.tvMusicTitle.setTextColor(this.getContext().getResources().getColor(R.color.red));
			ImageView playIcon = itemBinding.playIcon;
			Intrinsics.checkNotNullExpressionValue(playIcon, "it.playIcon");
			playIcon.setVisibility(View.VISIBLE);
		} else {
			// Both branches set the title color and the icon visibility, because recycled rows
			// would otherwise keep the previous row's look.
			ImageView playIcon = itemBinding.playIcon;
			Intrinsics.checkNotNullExpressionValue(playIcon, "it.playIcon");
			playIcon.setVisibility(View.GONE);
			itemBinding.tvMusicTitle.setTextColor(this.getContext().getResources().getColor(R.color.textOnPrimary));
		}

		if (this.isNotFree() && item.getNeedvip()) {
			TextView vipView = itemBinding.tvVip;
			Intrinsics.checkNotNullExpressionValue(vipView, "it.tvVip");
			// 0 is View.VISIBLE and 8 is View.GONE; both branches set the tag for the same
			// recycling reason.
			vipView.setVisibility(0);
		} else {
			TextView vipView = itemBinding.tvVip;
			Intrinsics.checkNotNullExpressionValue(vipView, "it.tvVip");
			vipView.setVisibility(8);
		}

	}

	public final boolean isNotFree() {
		Lazy lazy = this.notFree$delegate;
		KProperty property = delegates[0];
		return (Boolean)lazy.getValue();
	}

	/**
	 * Only stores the value. The caller must notify the adapter before rows redraw, as
	 * PlayListDialog.refreshCurrent does.
	 */
	public final void setCurrentMusic(MusicBean music) {
		this.currentMusic = music;
	}
}
