/*
 * Holds the track being played and the list of tracks in its group. The constructor first looks
 * the group up in the shared MusicCache and uses a non-empty cached list directly. Otherwise it
 * requests the group's tracks on the network IO executor, converts each returned item to a
 * MusicBean in order, and stores the result through setMusics from that background thread.
 */
package com.solneto.mingxiang.ui.home;

import com.solneto.mingxiang.domain.bean.MusicBean;
import com.solneto.xbqcore.base.AppExecutors;
import com.solneto.xbqcore.base.BaseViewModel;
import com.solneto.xbqcore.net.DataResponse;
import com.solneto.xbqcore.net.HttpUtils;
import com.solneto.xbqcore.net.mingxiang.MingxiangApiService;
import com.solneto.xbqcore.net.mingxiang.dto.MusicInGroupDto;
import com.solneto.xbqcore.net.mingxiang.vo.MingxiangMusicVO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MusicCache;
import unnamed.MusicConverter;

public final class PlayMusicViewModel extends BaseViewModel {
	private List<MusicBean> musics;
	private MusicBean currentMusic;
	private MusicCache appCache;

	public final MusicBean getCurrentMusic() {
		return this.currentMusic;
	}

	public final void setMusics(List<MusicBean> musics) {
		Intrinsics.checkNotNullParameter(musics, "<set-?>");
		this.musics = musics;
	}

	public PlayMusicViewModel(MusicBean currentMusic, MusicCache appCache) {
		Intrinsics.checkNotNullParameter(currentMusic, "currentMusic");
		Intrinsics.checkNotNullParameter(appCache, "appCache");
		this.currentMusic = currentMusic;
		this.appCache = appCache;
		PlayMode playMode = PlayMode.REPEAT_ALL;
		new ArrayList<>();
		List<MusicBean> cached = this.appCache.getGroupMusics().get(this.currentMusic.getGroupId());
		// An empty cached list counts as a miss, so it triggers a network fetch just as a missing
		// entry does.
		if (cached != null && cached.size() != 0) {
			this.musics = cached;
		} else {
			AppExecutors.runNetworkIO(new Runnable() {
				@Override
				public final void run() {
					// Reads the group id through getCurrentMusic when the task runs, not when it
					// is queued.
					DataResponse<List<MingxiangMusicVO>> response = HttpUtils.getService(MingxiangApiService.class)
							.musicInGroup(new MusicInGroupDto(PlayMusicViewModel.this.getCurrentMusic().getGroupId()));

					if (response.success()) {
						Intrinsics.checkNotNullExpressionValue(response, "response");
						Object data = response.getData();
						Intrinsics.checkNotNullExpressionValue(data, "response.data");

						Iterable iterable = (Iterable)data;
						// Presizes to the response size when the data is a Collection, and to 10
						// otherwise.
						Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));

						for (MingxiangMusicVO it : (Iterable<MingxiangMusicVO>)iterable) {
							Intrinsics.checkNotNullExpressionValue(it, "it");
							collection.add(MusicConverter.Companion.convertMusic(it));
						}

						// toList gives a read-only list of the converted items in the same order;
						// for example, three VOs become a three-item list.
						PlayMusicViewModel.this.setMusics(CollectionsKt.toList(collection));
					}

				}
			});
		}

	}

	public static enum PlayMode {
		/**
		 * 单曲循环
		 */
		REPEAT_ONE,
		/**
		 * 列表循环
		 */
		REPEAT_ALL,
		/**
		 * 随机播放
		 */
		SHUFFLE;

		private PlayMode() {
		}
	}
}
