/*
 * Bottom sheet that lists the music player's playlist and marks the track now playing. While
 * attached to a window it is registered as a player listener, reads the current track and playlist
 * once, and re-marks the current row whenever playback starts; detaching unregisters it. Tapping a
 * row passes the track's VIP flag and a play action to VipChecker, and that action plays the
 * tapped track with the adapter's whole list. The binding is created in onCreate and read by the
 * list update in onAttachedToWindow, so creation must come first.
 */
package com.solneto.mingxiang.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.solneto.mingxiang.databinding.DlgPlayListBinding;
import com.solneto.mingxiang.domain.bean.MusicBean;
import com.xiwei.hesleep.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.MusicPlayer;
import kotlin.Unit;
import unnamed.VipChecker;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class PlayListDialog extends BottomSheetDialog implements MusicPlayer.PlayerListener {
	private final PlayListAdapter adapter;
	private final MusicPlayer audioPlayer;
	/**
	 * Assigned in onCreate; a read before that throws an uninitialized-property exception.
	 */
	public DlgPlayListBinding viewBinding;

	/**
	 * A full refresh is needed because both the old and the new current rows change.
	 */
	private final void refreshCurrent(MusicBean music) {
		this.adapter.setCurrentMusic(music);
		this.adapter.notifyDataSetChanged();
	}

	private final void updateList(List<MusicBean> musics) {
		// Copies the list, so the adapter owns its data and later changes to the caller's list do
		// not alter it.
		List<MusicBean> copy = new ArrayList<>();
		copy.addAll(musics);
		this.adapter.setList(copy);
		DlgPlayListBinding binding = this.viewBinding;
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
			throw null;
		} else {
			TextView countView = binding.tvMusicCount;
			Intrinsics.checkNotNullExpressionValue(countView, "viewBinding.tvMusicCount");
			// With three tracks the label reads "(3)".
			countView.setText("(" + musics.size() + ")");
		}
	}

	@Override
	public void onPlaylistChanged(List<MusicBean> musics) {
		Intrinsics.checkNotNullParameter(musics, "musics");
		// Delegates to the listener interface's default body, as every callback here except
		// onStarted does.
		MusicPlayer.PlayerListener.DefaultImpls.onPlaylistChanged(this, musics);
	}

	@Override
	public void onProgress(MusicBean music, int position, int duration) {
		Intrinsics.checkNotNullParameter(music, "music");
		MusicPlayer.PlayerListener.DefaultImpls.onProgress(this, music, position, duration);
	}

	@Override
	public void onPaused(MusicBean music) {
		Intrinsics.checkNotNullParameter(music, "music");
		MusicPlayer.PlayerListener.DefaultImpls.onPaused(this, music);
	}

	@Override
	public void onStarted(MusicBean music, int position) {
		Intrinsics.checkNotNullParameter(music, "music");
		MusicPlayer.PlayerListener.DefaultImpls.onStarted(this, music, position);
		// Moves the highlight to the track the player has just started.
		this.refreshCurrent(music);
	}

	@Override
	public void onResumed(MusicBean music) {
		Intrinsics.checkNotNullParameter(music, "music");
		MusicPlayer.PlayerListener.DefaultImpls.onResumed(this, music);
	}

	@Override
	public void onError(MusicBean music, String errMsg) {
		Intrinsics.checkNotNullParameter(music, "music");
		Intrinsics.checkNotNullParameter(errMsg, "errMsg");
		MusicPlayer.PlayerListener.DefaultImpls.onError(this, music, errMsg);
	}

	@Override
	public void onStopped(MusicBean music) {
		Intrinsics.checkNotNullParameter(music, "music");
		MusicPlayer.PlayerListener.DefaultImpls.onStopped(this, music);
	}

	@Override
	public void onPlayModeChanged(MusicPlayer.PlayMode playMode) {
		Intrinsics.checkNotNullParameter(playMode, "playMode");
		MusicPlayer.PlayerListener.DefaultImpls.onPlayModeChanged(this, playMode);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Registers before reading the player's state, so a track started after this point still
		// reaches onStarted. It then seeds the highlight and the list from the player's current
		// values.
		this.audioPlayer.addListener(this);
		this.refreshCurrent(this.audioPlayer.getCurrentMusic());
		this.updateList(this.audioPlayer.getPlaylist());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflated with no parent; setContentView below attaches the root.
		ViewDataBinding inflated = DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.dlg_play_list, null, false);
		Intrinsics.checkNotNullExpressionValue(inflated, "DataBindingUtil.inflate(\u2026g_play_list, null, false)");
		this.viewBinding = (DlgPlayListBinding)inflated;
		DlgPlayListBinding binding = this.viewBinding;
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
			throw null;
		} else {
			this.setContentView(binding.getRoot());
			binding = this.viewBinding;
			if (binding == null) {
				Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
				throw null;
			} else {
				RecyclerView recyclerView = binding.recyclerview;
				Intrinsics.checkNotNullExpressionValue(recyclerView, "viewBinding.recyclerview");
				recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
				binding = this.viewBinding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
					throw null;
				} else {
					recyclerView = binding.recyclerview;
					Intrinsics.checkNotNullExpressionValue(recyclerView, "viewBinding.recyclerview");
					recyclerView.setAdapter(this.adapter);
					// Row tap: looks up the tapped track and, when a context is present, hands
					// VipChecker the track's VIP flag together with the play action.
					this.adapter.setOnItemClickListener(new OnItemClickListener() {
						@Override
						public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
							Intrinsics.checkNotNullParameter(adapter, "adapter");
							Intrinsics.checkNotNullParameter(view, "view");
							final MusicBean music = PlayListDialog.this.getAdapter().getItem(position);
							Context context = PlayListDialog.this.getContext();
							if (context != null) {
								final class PlayAction extends Lambda implements Function0 {
									PlayAction() {
										super(0);
									}

									public final void play() {
										// Plays the tapped track, using the adapter's full list as
										// the queue.
										PlayListDialog.this.getAudioPlayer().playWithList(music, PlayListDialog.this.getAdapter().getData());
										// Marks the row at once instead of waiting for onStarted.
										PlayListDialog.refreshCurrentMusic(PlayListDialog.this, music);
									}

									@Override
									public Object invoke() {
										this.play();
										return Unit.INSTANCE;
									}
								}
								VipChecker.check(context, music.getNeedvip(), new PlayAction());
							}

						}
					});
					binding = this.viewBinding;
					if (binding == null) {
						Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
						throw null;
					} else {
						TextView countView = binding.tvMusicCount;
						Intrinsics.checkNotNullExpressionValue(countView, "viewBinding.tvMusicCount");
						StringBuilder builder = new StringBuilder();
						builder.append('(');
						// Uses the adapter size at creation; updateList rewrites this label when
						// the dialog attaches.
						builder.append(this.adapter.getData().size());
						builder.append(')');
						countView.setText(builder.toString());
					}
				}
			}
		}
	}

	@Override
	public void onDetachedFromWindow() {
		// Unregisters before the window goes away, so the player stops calling back into a
		// detached dialog.
		this.audioPlayer.removeListener(this);
		super.onDetachedFromWindow();
	}

	public PlayListDialog(Context context, MusicPlayer audioPlayer) {
		super(context);
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(audioPlayer, "audioPlayer");
		this.audioPlayer = audioPlayer;
		// The adapter is created once here and kept for the dialog's lifetime.
		this.adapter = new PlayListAdapter();
	}

	/**
	 * Static entry point that the row click action uses to reach the private refreshCurrent.
	 */
	public static final void refreshCurrentMusic(PlayListDialog dialog, MusicBean music) {
		dialog.refreshCurrent(music);
	}

	public final PlayListAdapter getAdapter() {
		return this.adapter;
	}

	public final MusicPlayer getAudioPlayer() {
		return this.audioPlayer;
	}
}
