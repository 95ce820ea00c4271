/*
 * List row view for one MultiMusicItem: it inflates its own data-binding layout, shows the item's
 * image, title and volume, and reports user actions to a Listener. setMusic fills the row and
 * stores the item, while setPlayStatus switches b's highlight and enables or disables c with it.
 * Progress changes on c go through SeekBarChangeListener, which reads musicItem and listener back
 * from this view and reports nothing until both are set. Clicks on b go to MusicIconClick, which
 * needs only a listener and passes musicItem even while it is still null.
 */
package com.solneto.mingxiang.ui.misc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;

import com.solneto.mingxiang.databinding.ViewMultiAudioItemBinding;
import com.solneto.mingxiang.domain.bean.MultiMusicItem;
import com.solneto.mingxiang.domain.bean.MusicBean;
import com.xiwei.hesleep.R;

import unnamed.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import org.koin.java.KoinJavaComponent;

/**
 * 音频列表的条目View
 */
public final class MultiAudioItemView extends FrameLayout {
    /**
     * Kept in a field so the instance attached to c in the constructor is the same one
     * getSeekbarListener returns.
     */
    private final SeekBar.OnSeekBarChangeListener seekbarListener;
    /**
     * Item this row currently shows; set by setMusic (only when the item has a music bean) or by
     * setMusicItem, and read by both callbacks.
     */
    private MultiMusicItem musicItem;
    private ViewMultiAudioItemBinding childBinding;
    /**
     * Receiver for progress and click events; while it is null, both kinds of event are dropped.
     */
    private Listener listener;

    public MultiAudioItemView(Context context) {
        this(context, null, 0);
    }

    public MultiAudioItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here; the shorter ones pass null attrs and a 0 style.
     */
    public MultiAudioItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        seekbarListener = new SeekBarChangeListener(this);

        // Inflated with attachToRoot false and then added explicitly below, so the root fills this
        // FrameLayout through MATCH_PARENT params.
        childBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_multi_audio_item, this, false);
        childBinding.c.setOnSeekBarChangeListener(seekbarListener);
        com.afollestad.mnmlscreenrecord.common.view.ViewExt.onDebouncedClick(childBinding.b, 0L, new MusicIconClick(), 1, null);
        addView(childBinding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Runs last because it reads childBinding; a new row starts in the non-playing state with
        // c disabled.
        setPlayStatus(false);
    }

    public final MultiMusicItem getMusicItem() {
        return musicItem;
    }

    public final void setMusicItem(MultiMusicItem musicItem) {
        this.musicItem = musicItem;
    }

    public final ViewMultiAudioItemBinding getChildBinding() {
        return childBinding;
    }

    public final void setChildBinding(ViewMultiAudioItemBinding childBinding) {
        this.childBinding = childBinding;
    }

    public final SeekBar.OnSeekBarChangeListener getSeekbarListener() {
        return seekbarListener;
    }

    /**
     * Clears every interaction flag on c together; a null binding makes this a no-op.
     */
    public final void disableSeekBar() {
        ViewMultiAudioItemBinding binding = childBinding;
        if (binding != null) {
            binding.c.setEnabled(false);
            binding.c.setClickable(false);
            binding.c.setFocusable(false);
            binding.c.setSelected(false);
        }
    }

    public final void enableSeekBar() {
        ViewMultiAudioItemBinding binding = childBinding;
        if (binding != null) {
            binding.c.setEnabled(true);
            binding.c.setClickable(true);
            binding.c.setFocusable(true);
            binding.c.setSelected(true);
        }
    }

    /**
     * An item whose getMusic() is null is ignored entirely, leaving musicItem and the views as
     * they were.
     */
    public final void setMusic(final MultiMusicItem musicItem) {
        MusicBean musicBean = musicItem.getMusic();
        if (musicBean == null) {
            return;
        }
        this.musicItem = musicItem;

        ViewMultiAudioItemBinding binding = childBinding;
        if (binding != null) {
            // ImageLoader is resolved from Koin's root scope on each call instead of being held in
            // a field.
            ImageLoader imageLoader = (ImageLoader) KoinJavaComponent.getKoin().get_scopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ImageLoader.class), null, null);
            // The icon wins over the background image; with both empty, the image view keeps
            // whatever it showed before.
            if (musicBean.getIcon().length() > 0) {
                imageLoader.load(musicBean.getIcon(), binding.a);
            } else if (musicBean.getBackgroundImage().length() > 0) {
                imageLoader.load(musicBean.getBackgroundImage(), binding.a);
            }

            binding.d.setText(musicBean.getTitle());
            // Only b's background is reset here; c keeps the enabled state that setPlayStatus last
            // gave it.
            binding.b.setBackgroundColor(getResources().getColor(R.color.transparent));

            // Volume is scaled by 100 and truncated, so 0.35 gives progress 35 and 0.999 gives 99.
            // This change isn't made by the user, so SeekBarChangeListener doesn't pass it on.
            binding.c.setProgress((int) (musicItem.getVolumn() * 100));
        }
    }

    /**
     * While playing, b gets the light circle background and c is enabled; otherwise b turns
     * transparent and c is disabled.
     */
    public final void setPlayStatus(boolean isPlaying) {
        ViewMultiAudioItemBinding binding = childBinding;
        if (binding != null) {
            if (isPlaying) {
                binding.b.setBackgroundResource(R.drawable.bg_circle_primarylight);
                enableSeekBar();
            } else {
                binding.b.setBackgroundColor(getResources().getColor(R.color.transparent));
                disableSeekBar();
            }
        }
    }

    public final Listener getListener() {
        return listener;
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Row callbacks: progress is c's value after a user change, and onItemClick receives musicItem
     * as stored, which may be null.
     */
    public interface Listener {
        void onProgressChange(MultiMusicItem musicItem, int progress);

        void onItemClick(MultiMusicItem musicItem);
    }

    /**
     * Debounced click handler for b that calls listener.onItemClick when a listener is set.
     */
    private class MusicIconClick extends Lambda implements Function1 {
        MusicIconClick() {
            super(1);
        }

        public final void onClick(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            if (MultiAudioItemView.this.listener != null) {
                MultiAudioItemView.this.listener.onItemClick(MultiAudioItemView.this.musicItem);
            }
        }

        /**
         * Entry point the click helper calls; it casts its argument to View and returns Unit.
         */
        @Override
        public Object invoke(Object view) {
            this.onClick((View) view);
            return Unit.INSTANCE;
        }
    }
}
