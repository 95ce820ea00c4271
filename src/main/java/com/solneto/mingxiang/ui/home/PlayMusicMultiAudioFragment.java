/*
 * Shows three audio tracks that play together, plus a pager of music groups. onActivityCreated
 * wires the buttons, builds the pager, starts the group load and registers LiveData observers.
 * onStart copies the player's current items into the three item views and registers a playback
 * listener, which onStop removes again. Item view clicks and slider moves go to the shared
 * MultiAudioPlayer. The player's callbacks update the matching view and re-check the favourite
 * state. All collaborators come from Koin through lazy properties and are created on first use.
 */
package com.solneto.mingxiang.ui.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.mnmlscreenrecord.common.view.ViewExt;
import com.solneto.mingxiang.databinding.FragmentPlayMusicMultiAudioBinding;
import com.solneto.mingxiang.domain.bean.MultiMusicItem;
import com.solneto.mingxiang.domain.bean.MusicBean;
import com.solneto.mingxiang.domain.bean.MusicGroupBean;
import com.solneto.mingxiang.domain.viewmodel.FavoriteInfoViewModel;
import com.solneto.mingxiang.domain.viewmodel.MingxiangViewModel;
import com.solneto.mingxiang.ui.misc.MultiAudioItemView;
import com.solneto.xbqcore.base.BaseFragment;
import com.solneto.xbqcore.base.LoadingObserver;
import com.solneto.xbqcore.net.DataResponse;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import unnamed.MultiAudioPlayer;
import unnamed.MusicCache;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.parameter.DefinitionParametersKt;
import unnamed.PlayerUtils;
import kotlin.jvm.internal.Reflection;
import unnamed.ToastUtils;
import kotlin.Unit;

/**
 * 多轨播放
 */
public final class PlayMusicMultiAudioFragment extends BaseFragment<FragmentPlayMusicMultiAudioBinding> {
	/**
	 * LazyThreadSafetyMode.NONE does no locking, so these properties should only be read from the
	 * main thread. LoadingParameters hands Koin the fragment's context when the observer is first
	 * resolved.
	 */
	private final Lazy showloadingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LoadingObserverProvider(this, null, new LoadingParameters()));
	private final Lazy mingxiangViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new MingxiangViewModelProvider(this, null, null));
	private final Lazy favoriteViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FavoriteInfoViewModelProvider(this, null, null));
	private final Lazy appCacheLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AppCacheProvider(this, null, null));
	private final Lazy imageLoaderLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ImageLoaderProvider(this, null, null));
	/**
	 * This one uses the default synchronized Lazy. The adapter is built with the child fragment
	 * manager, so it must first be read while the fragment is attached.
	 */
	private final Lazy viewPagerAdapterLazy = LazyKt.lazy(new PagerAdapterFactory());
	private final Lazy multiAudioPlayerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new MultiAudioPlayerProvider(this, null, null));
	private final Lazy musicSharedPrefLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new MusicSharedPrefProvider(this, null, null));
	private final Lazy playerUtilsLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PlayerUtilsProvider(this, null, null));

	/**
	 * Maps view ids to views for findCachedViewById. It is created on first lookup and emptied in
	 * onDestroyView.
	 */
	private HashMap viewCache;

	public final LoadingObserver getShowloading() {
		return (LoadingObserver) this.showloadingLazy.getValue();
	}

	public final MingxiangViewModel getMingxiangViewModel() {
		return (MingxiangViewModel) this.mingxiangViewModelLazy.getValue();
	}

	public final FavoriteInfoViewModel getFavoriteViewModel() {
		return (FavoriteInfoViewModel) this.favoriteViewModelLazy.getValue();
	}

	public final MusicCache getAppCache() {
		return (MusicCache) this.appCacheLazy.getValue();
	}

	public final GroupPagerAdapter getViewPagerAdapter() {
		return (GroupPagerAdapter) this.viewPagerAdapterLazy.getValue();
	}

	public final MultiAudioPlayer getMultiAudioPlayer() {
		return (MultiAudioPlayer) this.multiAudioPlayerLazy.getValue();
	}

	public final PlayerUtils getPlayerUtils() {
		return (PlayerUtils) this.playerUtilsLazy.getValue();
	}

	private final void bindClickListeners() {

		TextView textView = getViewBinding().changeToMusicMode;
		Intrinsics.checkExpressionValueIsNotNull(textView, "viewBinding.changeToMusicMode");

		// Stops all playback through PlayerUtils before navigating up, so leaving this screen does
		// not leave tracks running.
		ViewExt.onDebouncedClick(textView, 0L,  new NavigateUpAction(), 1, null);

		ImageButton imageButton = getViewBinding().btnBack;
		Intrinsics.checkExpressionValueIsNotNull(imageButton, "viewBinding.btnBack");

		// Finishes the host activity, and does nothing if the fragment is detached.
		ViewExt.onDebouncedClick(imageButton, 0L,  new FinishActivityAction(), 1, null);

		getViewBinding().btnLike.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				// Toggles the favourite state for the whole current set of player items. The new
				// state comes back through getFavoriteToggled and updates the icon.
				getFavoriteViewModel().toggleFavorite(getMultiAudioPlayer().getMusicItems());
			}
		});
		// All three item views share one listener; which track was touched is taken from the
		// MultiMusicItem passed back.
		getViewBinding().musicItem1.setListener(this.itemListener);
		getViewBinding().musicItem2.setListener(this.itemListener);
		getViewBinding().musicItem3.setListener(this.itemListener);
	}

	/**
	 * For each order number 1, 2 and 3, binds the first player item with that number to the
	 * matching view, for example items ordered [2, 1, 3] put the second element into musicItem1.
	 * If any number is missing, it throws NoSuchElementException, so the player must always hold
	 * items numbered 1 to 3.
	 */
	private final void bindMusicItems() {
		MultiMusicItem item1;
		MultiMusicItem item2;
		MultiMusicItem item3;
		Iterator<MultiMusicItem> iterator1 = getMultiAudioPlayer().getMusicItems().iterator();
		while (true) {
			if (!iterator1.hasNext()) {
				item1 = null;
				break;
			}
			MultiMusicItem candidate1 = iterator1.next();
			if (candidate1.getOrderNo() == 1) {
				item1 = candidate1;
				break;
			}
		}
		if (item1 == null) {
			throw new NoSuchElementException("Collection contains no element matching the predicate.");
		}
		// The music is set before the play status, so the status applies to the newly bound item.
		getViewBinding().musicItem1.setMusic(item1);
		getViewBinding().musicItem1.setPlayStatus(item1.isPlaying());
		Iterator<MultiMusicItem> iterator2 = getMultiAudioPlayer().getMusicItems().iterator();
		while (true) {
			if (!iterator2.hasNext()) {
				item2 = null;
				break;
			}
			MultiMusicItem candidate2 = iterator2.next();
			if (candidate2.getOrderNo() == 2) {
				item2 = candidate2;
				break;
			}
		}
		if (item2 == null) {
			throw new NoSuchElementException("Collection contains no element matching the predicate.");
		}
		getViewBinding().musicItem2.setMusic(item2);
		getViewBinding().musicItem2.setPlayStatus(item2.isPlaying());
		Iterator<MultiMusicItem> iterator3 = getMultiAudioPlayer().getMusicItems().iterator();
		while (true) {
			if (!iterator3.hasNext()) {
				item3 = null;
				break;
			}
			MultiMusicItem candidate3 = iterator3.next();
			if (candidate3.getOrderNo() == 3) {
				item3 = candidate3;
				break;
			}
		}
		if (item3 == null) {
			throw new NoSuchElementException("Collection contains no element matching the predicate.");
		}
		getViewBinding().musicItem3.setMusic(item3);
		getViewBinding().musicItem3.setPlayStatus(item3.isPlaying());
	}

	@Override
	public void onActivityCreated(Bundle bundle) {
		// The buttons and pager are set up before observers are registered. The group result still
		// reaches the observer, because LiveData delivers its latest value to a newly active
		// observer.
		super.onActivityCreated(bundle);
		bindClickListeners();
		setupViewPager();
		observeViewModels();
		// Checks the favourite state once for the items the player holds when the screen opens.
		refreshPlayState();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Emptying the cache stops lookups from returning views of the destroyed hierarchy.
		clearFindViewByIdCache();
	}

	private final void observeViewModels() {
		// The view model's loading flag drives the loading observer, which is tied to the view
		// lifecycle.
		getMingxiangViewModel().loadingDialogLiveData.observe(getViewLifecycleOwner(), getShowloading());
		getMingxiangViewModel().getGroupsResult().observe(getViewLifecycleOwner(), new Observer<DataResponse<List<MusicGroupBean>>>() {
			@Override
			public final void onChanged(DataResponse<List<MusicGroupBean>> response) {
				// Failed responses are ignored and the previous groups stay. On success the list
				// is cleared and refilled, so groups are replaced rather than appended.
				if (response.success()) {
					getViewPagerAdapter().getMusicGroups().clear();
					List<MusicGroupBean> musicGroups = getViewPagerAdapter().getMusicGroups();
					Intrinsics.checkExpressionValueIsNotNull(response, "response");
					Object data = response.getData();
					Intrinsics.checkExpressionValueIsNotNull(data, "response.data");
					musicGroups.addAll((Collection) data);
					getViewPagerAdapter().notifyDataSetChanged();
				}
			}
		});
		// Both the initial check and the toggle result feed the same icon update, so the icon
		// follows whichever arrives last.
		getFavoriteViewModel().getFavoriteStatus().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
			@Override
			public final void onChanged(Boolean liked) {
				Intrinsics.checkExpressionValueIsNotNull(liked, "liked");
				PlayMusicMultiAudioFragment.updateLikeIconOf(PlayMusicMultiAudioFragment.this, liked.booleanValue());
			}
		});
		getFavoriteViewModel().getFavoriteToggled().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
			@Override
			public final void onChanged(Boolean liked) {
				Intrinsics.checkExpressionValueIsNotNull(liked, "liked");
				PlayMusicMultiAudioFragment.updateLikeIconOf(PlayMusicMultiAudioFragment.this, liked.booleanValue());
			}
		});
	}

	@Override
	public void onStart() {
		super.onStart();
		// The items are rebound on every start because playback can change while the fragment is
		// stopped. The listener registered here is paired with the removal in onStop, so callbacks
		// reach the views only while the fragment is started.
		bindMusicItems();
		getMultiAudioPlayer().addListener(this.playbackListener);
	}

	@Override
	public void onStop() {
		// The listener is removed before the superclass handles stop, so no callback touches the
		// views after this point.
		getMultiAudioPlayer().removeListener(this.playbackListener);
		super.onStop();
	}

	/**
	 * Re-queries the favourite state for the player's current item set. The playback callbacks
	 * call it after each start or stop because the set may have changed.
	 */
	public final void refreshPlayState() {
		getFavoriteViewModel().checkFavorite(getMultiAudioPlayer().getMusicItems());
	}

	private final void setupViewPager() {
		// Links the tabs to the pager so tab titles and selection follow the adapter's pages.
		getViewBinding().tabLayout.setupWithViewPager(getViewBinding().viewpager);
		ViewPager viewPager = getViewBinding().viewpager;
		Intrinsics.checkExpressionValueIsNotNull(viewPager, "viewBinding.viewpager");
		viewPager.setAdapter(getViewPagerAdapter());
		getViewBinding().viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}

			@Override
			public void onPageSelected(int position) {
				// The position indexes the adapter's group list, the one the pages are built from.
				MusicGroupBean musicGroup = getViewPagerAdapter().getMusicGroups().get(position);
				// Loads the music of the selected group by its id; the result is handled outside
				// this fragment's observers.
				getMingxiangViewModel().loadGroupMusics(musicGroup.getId());
			}
		});
		getViewBinding().viewpager.setCurrentItem(0, true);
		// Requests the group list. The groups observer fills the adapter when a successful
		// response arrives.
		getMingxiangViewModel().loadGroups();
	}

	/**
	 * Static entry point used by the anonymous observers to reach the private icon update.
	 */
	public static final void updateLikeIconOf(PlayMusicMultiAudioFragment fragment, boolean liked) {
		fragment.updateLikeIcon(liked);
	}

	private final void updateLikeIcon(boolean liked) {
		// Shows the filled icon when liked and the outline icon otherwise.
		getViewBinding().btnLike.setImageResource(liked ? com.xiwei.hesleep.R.drawable.ic_liked_16 : com.xiwei.hesleep.R.drawable.ic_like_16);
	}

	@Override
	public void clearFindViewByIdCache() {
		HashMap cache = this.viewCache;
		if (cache != null) {
			cache.clear();
		}
	}

	@Override
	public View findCachedViewById(int id) {
		// The cache is created on first use. A lookup returns null before the view exists, and a
		// null result is stored but treated as a miss on the next call, so that id is looked up
		// again.
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}
		View view = (View) this.viewCache.get(Integer.valueOf(id));
		if (view == null) {
			View root = getView();
			if (root == null) {
				return null;
			}
			view = root.findViewById(id);
			this.viewCache.put(Integer.valueOf(id), view);
		}
		return view;
	}

	static final KProperty[] propertyDelegates = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(PlayMusicMultiAudioFragment.class), "showloading", "getShowloading()Lcom/solneto/xbqcore/base/LoadingObserver;")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(PlayMusicMultiAudioFragment.class), "mingxiangViewModel", "getMingxiangViewModel()Lcom/solneto/mingxiang/domain/viewmodel/MingxiangViewModel;")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(PlayMusicMultiAudioFragment.class), "favoriteViewModel", "getFavoriteViewModel()Lcom/solneto/mingxiang/domain/viewmodel/FavoriteInfoViewModel;")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(PlayMusicMultiAudioFragment.class), "appCache", "getAppCache()Lcom/solneto/mingxiang/util/AppCache;")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(PlayMusicMultiAudioFragment.class), "imageLoader", "getImageLoader()Lcom/solneto/mingxiang/util/ImageLoader;")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(PlayMusicMultiAudioFragment.class), "viewPagerAdapter", "getViewPagerAdapter()Lcom/solneto/mingxiang/ui/home/GroupPagerAdapter;")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(PlayMusicMultiAudioFragment.class), "multiAudioPlayer", "getMultiAudioPlayer()Lcom/solneto/mingxiang/audio/MultiAudioPlayer;")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(PlayMusicMultiAudioFragment.class), "musicSharedPref", "getMusicSharedPref()Lcom/solneto/mingxiang/audio/MusicSharedPref;")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(PlayMusicMultiAudioFragment.class), "playerUtils", "getPlayerUtils()Lcom/solneto/mingxiang/audio/PlayerUtils;"))};

	public PlayMusicMultiAudioFragment() {
		// Passes the layout resource to BaseFragment, which inflates it and provides
		// getViewBinding.
		super(com.xiwei.hesleep.R.layout.fragment_play_music_multi_audio);
	}

	private final MultiAudioItemView.Listener itemListener = new MultiAudioItemView.Listener() {
		@Override
		public void onItemClick(MultiMusicItem multiMusicItem) {
			// Clicks on an item with no music are ignored. A playing item is stopped by its order
			// number; otherwise its music is handed to the player to play.
			if ((multiMusicItem != null ? multiMusicItem.getMusic() : null) != null) {
				if (multiMusicItem.isPlaying()) {
					getMultiAudioPlayer().stop(multiMusicItem.getOrderNo());
				} else {
					getMultiAudioPlayer().play(multiMusicItem.getMusic());
				}
			}
		}

		@Override
		public void onProgressChange(MultiMusicItem musicItem, int progress) {
			Intrinsics.checkParameterIsNotNull(musicItem, "musicItem");
			// Converts slider progress to a volume fraction for that track, for example progress
			// 40 becomes volume 0.4.
			getMultiAudioPlayer().setVolume(musicItem.getOrderNo(), ((float) progress) / 100.0f);
		}
	};

	private final MultiAudioPlayer.MultiPlayerListener playbackListener = new MultiAudioPlayer.MultiPlayerListener() {
		@Override
		public void onItemStarted(MultiMusicItem musicItem) {
			Intrinsics.checkParameterIsNotNull(musicItem, "musicItem");
			// The view is marked playing and the favourite check is repeated for the changed item
			// set.
			findItemView(musicItem).setPlayStatus(true);
			refreshPlayState();
		}

		@Override
		public void onError(MultiMusicItem musicItem) {
			String title;
			Intrinsics.checkParameterIsNotNull(musicItem, "musicItem");
			StringBuilder sb = new StringBuilder();
			sb.append("播放音频");
			MusicBean music = musicItem.getMusic();
			// A missing music or title leaves an empty title in the failure toast instead of the
			// text "null".
			if (music == null || (title = music.getTitle()) == null) {
				title = "";
			}
			sb.append(title);
			sb.append("失败，");
			ToastUtils.show(sb.toString());
		}

		@Override
		public void onItemStopped(MultiMusicItem musicItem) {
			Intrinsics.checkParameterIsNotNull(musicItem, "musicItem");
			// The view is marked stopped and the favourite check is repeated for the changed item
			// set.
			findItemView(musicItem).setPlayStatus(false);
			refreshPlayState();
		}

		@Override
		public void onItemChanged(MultiMusicItem musicItem) {
			Intrinsics.checkParameterIsNotNull(musicItem, "musicItem");
			// Only the bound music is replaced; the view's play status is left unchanged.
			findItemView(musicItem).setMusic(musicItem);
		}

		// Maps an item's order number to its view; unknown numbers fall back to the first view
		private final MultiAudioItemView findItemView(MultiMusicItem multiMusicItem) {
			int orderNo = multiMusicItem.getOrderNo();
			MultiAudioItemView multiAudioItemView;
			if (orderNo == 2) {
				multiAudioItemView = getViewBinding().musicItem2;
			} else if (orderNo == 3) {
				multiAudioItemView = getViewBinding().musicItem3;
			} else {
				multiAudioItemView = getViewBinding().musicItem1;
			}
			Intrinsics.checkExpressionValueIsNotNull(multiAudioItemView, "when (musicItem.orderNo)\u2026.musicItem1\n            }");
			return multiAudioItemView;
		}
	};

	/**
	 * Builds the Koin parameters for the LoadingObserver from the fragment's current context,
	 * which is null if the fragment is not attached when this runs.
	 */
	private final class LoadingParameters extends Lambda<DefinitionParameters> implements Function0<DefinitionParameters> {
		LoadingParameters() {
			super(0);
		}

		@Override
		public final DefinitionParameters invoke() {
			return DefinitionParametersKt.parametersOf(getContext());
		}
	}

	/**
	 * Creates the group pager adapter on the child fragment manager, so the page fragments belong
	 * to this fragment.
	 */
	private final class PagerAdapterFactory extends Lambda<GroupPagerAdapter> implements Function0<GroupPagerAdapter> {
		PagerAdapterFactory() {
			super(0);
		}

		@Override
		public final GroupPagerAdapter invoke() {
			FragmentManager childFragmentManager = getChildFragmentManager();
			Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
			return new GroupPagerAdapter(childFragmentManager);
		}
	}

	/**
	 * Adapts the navigate-up behaviour to the one-argument function that onDebouncedClick takes;
	 * invoke forwards the view and returns Unit.
	 */
	private final class NavigateUpAction extends Lambda implements Function1 {
		NavigateUpAction() {
			super(1);
		}

		public final void onClick(View view) {
			Intrinsics.checkParameterIsNotNull(view, "view");
			getPlayerUtils().stopAll();
			NavHostFragment.findNavController(PlayMusicMultiAudioFragment.this).navigateUp();
		}

		@Override
		public Object invoke(Object view) {
			onClick((View) view);
			return Unit.INSTANCE;
		}
	}

	/**
	 * Adapts the finish-activity behaviour to the one-argument function that onDebouncedClick
	 * takes; invoke forwards the view and returns Unit.
	 */
	private final class FinishActivityAction extends Lambda implements Function1 {
		FinishActivityAction() {
			super(1);
		}

		public final void onClick(View view) {
			Intrinsics.checkParameterIsNotNull(view, "view");
			Activity activity = getActivity();
			if (activity != null) {
				activity.finish();
			}
		}

		@Override
		public Object invoke(Object view) {
			onClick((View) view);
			return Unit.INSTANCE;
		}
	}
}
