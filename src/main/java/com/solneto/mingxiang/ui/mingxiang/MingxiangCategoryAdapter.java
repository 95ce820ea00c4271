/*
 * Binds MusicBean rows (title, subtitle, icon, background image, playing animation, download
 * progress, downloaded colour, VIP badge) and lets callers change one row's playing or download
 * state. updateDownloadStatus, startPlaying and stopPlaying each find the first data item with the
 * same id as the given bean, change that stored item and call notifyItemChanged, which makes
 * convert redraw the row from the new flags. The VIP badge also depends on a not-free flag read
 * lazily through NotFreeChecker on first use.
 */
package com.solneto.mingxiang.ui.mingxiang;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.solneto.mingxiang.databinding.ItemCategoryMusic2Binding;
import com.solneto.mingxiang.domain.bean.MusicBean;
import com.solneto.xbqcore.base.TypedBindingViewHolder;
import com.xiwei.hesleep.R;

import java.util.Iterator;

import unnamed.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class MingxiangCategoryAdapter extends BaseQuickAdapter<MusicBean, TypedBindingViewHolder<ItemCategoryMusic2Binding>> {
    /**
     * Holds the not-free flag; computed once per adapter on the first isNotFree call, then reused
     * for every row.
     */
    private final Lazy notFreeLazy;
    private final ImageLoader imageLoader;

    /**
     * Reflection handle for the isNotFree delegated property, looked up in isNotFree by index 0.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MingxiangCategoryAdapter.class), "isNotFree", "isNotFree()Z"))};

    @Override
    protected void convert(TypedBindingViewHolder<ItemCategoryMusic2Binding> helper, MusicBean item) {
    	Intrinsics.checkParameterIsNotNull(helper, "helper");
    	Intrinsics.checkParameterIsNotNull(item, "item");
    	ItemCategoryMusic2Binding binding = helper.getItemBinding();
        TextView textView= binding.tvMusicName;
        Intrinsics.checkExpressionValueIsNotNull(textView, "this.tvMusicName");
        textView.setText(item.getTitle());
        TextView durationView = binding.tvMusicDuration;
        Intrinsics.checkExpressionValueIsNotNull(durationView, "this.tvMusicDuration");
        durationView.setText(item.getSubtitle());
        ImageLoader imageLoader = this.imageLoader;
        String imageUrl = item.getIcon();
        ImageView leftIcon = binding.ivLeftIcon;
        Intrinsics.checkExpressionValueIsNotNull(leftIcon, "ivLeftIcon");
        imageLoader.load(imageUrl, leftIcon);
        imageLoader = this.imageLoader;
        imageUrl = item.getBackgroundImage();
        RoundedImageView clitem = binding.clitem;
        Intrinsics.checkExpressionValueIsNotNull(clitem, "clitem");
        imageLoader.load(imageUrl, clitem);
        // Both branches set the animation state explicitly because a recycled holder would
        // otherwise keep the previous row's animation.
        if (item.getPlaying()) {
            binding.playingView.startAnimation();
        } else {
            binding.playingView.stopAnimation();
        }

        ProgressBar progressBar;
        // Only the downloading status shows the progress bar; any other status hides it with GONE,
        // so it takes no space in the row.
        if (item.getDownloadStatus() == MusicBean.DOWNLOAD_STATUS_DOWNLOADING) {
            progressBar = binding.progressBar;
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar = binding.progressBar;
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
            progressBar.setVisibility(View.GONE);
        }

        // Downloaded and not-yet-downloaded rows get different title colours from resources, set
        // on every bind for the same recycling reason.
        if (item.isfileDownloaded()) {
            binding.tvMusicName.setTextColor(this.getContext().getResources().getColor(R.color.music_downloaded_text_color));
        } else {
            binding.tvMusicName.setTextColor(this.getContext().getResources().getColor(R.color.music_not_download_text_color));
        }

        ImageView vipIcon = binding.vipIcon;
        Intrinsics.checkExpressionValueIsNotNull(vipIcon, "vipIcon");
        // 0 is VISIBLE and 8 is GONE: the badge shows only when isNotFree() is true and the item
        // needs VIP; for example isNotFree true with getNeedvip false gives 8, hidden.
        vipIcon.setVisibility(!this.isNotFree() || !item.getNeedvip() ? 8 : 0);
                
    }

    public MingxiangCategoryAdapter(ImageLoader imageLoader) {
        super(R.layout.item_category_music2);
        this.imageLoader = imageLoader;
        this.notFreeLazy = LazyKt.lazy(NotFreeChecker.INSTANCE);
    }

    
    /**
     * The first call runs NotFreeChecker and stores its Boolean; later calls return that stored
     * value without reading preferences again.
     */
    public final boolean isNotFree() {
        Lazy lazy = this.notFreeLazy;
        KProperty property = $$delegatedProperties[0];
        return (Boolean)lazy.getValue();
    }

    /**
     * The passed bean is used only for its id; the matching item in getData() is the one updated,
     * so the caller's instance need not be the stored one. If no item matches, nothing changes and
     * no notification is sent.
     */
    public final void updateDownloadStatus(MusicBean musicBean, int downloadStatus) {
        Intrinsics.checkParameterIsNotNull(musicBean, "musicBean");
        Iterator iterator = this.getData().iterator();

        Object found;
        // Linear search that stops at the first matching id; found is set to null when the list
        // runs out without a match.
        while (true) {
            if (iterator.hasNext()) {
                found = iterator.next();
                if (((MusicBean)found).getId() != musicBean.getId()) {
                    continue;
                }
                break;
            }

            found = null;
            break;
        }

        MusicBean bean = (MusicBean)found;
        if (bean != null) {
            bean.setDownloadStatus(downloadStatus);
            // adapter position includes the header views
            int position = this.getItemPosition(bean) + this.getHeaderLayoutCount();
            // For example, the item at data index 2 with one header view is notified at adapter
            // position 3.
            this.notifyItemChanged(position);
        }
    }

    /**
     * Same lookup as updateDownloadStatus; marks the match as playing so convert starts its
     * animation, while other items keep their own playing flags.
     */
    public final void startPlaying(MusicBean musicBean) {
    	
        Iterator iterator = this.getData().iterator();

        Object found;
        while (true) {
            if (iterator.hasNext()) {
                found = iterator.next();
                if (((MusicBean)found).getId() != musicBean.getId()) {
                    continue;
                }
                break;
            }

            found = null;
            break;
        }

        MusicBean bean = (MusicBean)found;
        if (bean != null) {
            bean.setPlaying(true);
            int position = this.getItemPosition(bean) + this.getHeaderLayoutCount();
            this.notifyItemChanged(position);
        }
    }

    /**
     * Mirror of startPlaying: clears the matching item's playing flag so the next bind stops its
     * animation; an unmatched id is ignored.
     */
    public final void stopPlaying(MusicBean musicBean) {
    	
        Iterator iterator = this.getData().iterator();

        Object found;
        while (true) {
            if (iterator.hasNext()) {
                found = iterator.next();
                if (((MusicBean)found).getId() != musicBean.getId()) {
                    continue;
                }
                break;
            }

            found = null;
            break;
        }

        MusicBean bean = (MusicBean)found;
        if (bean != null) {
            bean.setPlaying(false);
            int position = this.getItemPosition(bean) + this.getHeaderLayoutCount();
            this.notifyItemChanged(position);
        }
    }
}
