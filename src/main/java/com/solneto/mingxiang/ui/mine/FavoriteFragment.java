/*
 * Shows the user's favorites from FavoriteInfoViewModel in a RecyclerView backed by
 * FavoriteAdapter, and turns adapter callbacks into confirmations, deletions and playback. The
 * view model, image loader and player helper come from Koin through lazy providers, and the
 * adapter is built lazily from the image loader, so each one is created on first use. Setup
 * observes the paged favorites for the view's lifetime, wires the back and clear-all buttons, then
 * attaches the adapter and its listener. Both delete paths ask for confirmation first.
 */
package com.solneto.mingxiang.ui.mine;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.mnmlscreenrecord.common.view.ViewExt;
import com.solneto.mingxiang.databinding.FragmentFavoriteBinding;
import com.solneto.mingxiang.db.entity.FavoriteInfo;
import com.solneto.mingxiang.domain.bean.MultiMusicItem;
import com.solneto.mingxiang.domain.bean.MusicBean;
import com.solneto.mingxiang.domain.viewmodel.FavoriteInfoViewModel;
import com.solneto.xbqcore.base.BaseFragment;
import com.xiwei.hesleep.R;

import java.util.HashMap;
import java.util.List;

import unnamed.ImageLoader;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import unnamed.LoadingDialog;
import unnamed.PlayerUtils;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

// 我的收藏
public final class FavoriteFragment extends BaseFragment<FragmentFavoriteBinding> {
    /**
     * Resolved on the first getter call; the three Koin handles use NONE mode, so they have no
     * locking and must first be read from a single thread.
     */
    private final Lazy viewModelLazy;
    private final Lazy imageLoaderLazy;
    private final Lazy playerUtilsLazy;
    private final Lazy adapterLazy;
    /**
     * Property metadata in index order: viewModel, imageLoader, playerUtils, adapter.
     */
    static final KProperty[] delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FavoriteFragment.class), "viewModel", "getViewModel()Lcom/solneto/mingxiang/domain/viewmodel/FavoriteInfoViewModel;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FavoriteFragment.class), "imageLoader", "getImageLoader()Lcom/solneto/mingxiang/util/ImageLoader;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FavoriteFragment.class), "playerUtils", "getPlayerUtils()Lcom/solneto/mingxiang/audio/PlayerUtils;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FavoriteFragment.class), "adapter", "getAdapter()Lcom/solneto/mingxiang/ui/mine/FavoriteAdapter;"))};
    /**
     * View cache keyed by view id, created on the first lookup and emptied in onDestroyView.
     */
    private HashMap cachedViews;

    /**
     * Besides the clear-all button, this also binds the back button, which pops the navigation
     * stack.
     */
    private final void setupCleanupButton() {
        this.getViewBinding().backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                NavHostFragment.findNavController(FavoriteFragment.this).navigateUp();
            }
        });
        TextView btnCleanupFavorite = this.getViewBinding().cleanupButton;
        ViewExt.onDebouncedClick(btnCleanupFavorite, 0L, (clickView) -> {
            LoadingDialog.showConfirmDialog(this.requireContext(), this.requireContext().getString(R.string.confirm_to_cleanup_favorite), new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // The dialog is dismissed before deleteAll; the list on screen changes only
                    // when the observed favorites deliver a new PagedList.
                    FavoriteFragment.this.getViewModel().deleteAll();
                }
            });
            return Unit.INSTANCE;
        }, 1, null);
    }

    private final void observeFavorites() {
        // Tying the observer to the view lifecycle stops updates once the view is destroyed, and
        // each recreated view registers a fresh observer.
        this.getViewModel().getFavorites().observe(this.getViewLifecycleOwner(), new Observer<PagedList<FavoriteInfo>>() {
            @Override
            public final void onChanged(PagedList<FavoriteInfo> it) {
                // This can run before setupRecyclerView attaches the adapter; getAdapter returns
                // the same lazy instance either way, and PagedListAdapter diffs each new list
                // against the previous one.
                FavoriteFragment.this.getAdapter().submitList(it);
            }
        });
    }

    private final void setupRecyclerView() {
        RecyclerView recyclerView;
        recyclerView = this.getViewBinding().recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
        recyclerView.setAdapter(this.getAdapter());
        FavoriteAdapter adapter = this.getAdapter();
        adapter.setListener(new FavoriteAdapter.Listener() {

            @Override
            public void onFavoriteDelete(int position, @NonNull FavoriteInfo favoriteInfo) {
                LoadingDialog.showConfirmDialog(FavoriteFragment.this.requireContext(), FavoriteFragment.this.requireContext().getString(R.string.confirm_to_delete_one_favorite), new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        FavoriteFragment.this.getViewModel().delete(favoriteInfo);
                    }
                });
            }

            @Override
            public void onMusicClick(int position, @NonNull MusicBean music) {
                // Single sounds call prepareMusic before playMusic, and mixes call
                // prepareMultiMusic before playMultiMusic; keep each pair in this order.
                FavoriteFragment.this.getPlayerUtils().prepareMusic();
                FavoriteFragment.this.getPlayerUtils().playMusic(music);
            }

            @Override
            public void onMusicListClick(int position, @NonNull List<MultiMusicItem> musics) {
                FavoriteFragment.this.getPlayerUtils().prepareMultiMusic();
                FavoriteFragment.this.getPlayerUtils().playMultiMusic(musics);
            }
        });
    }

    @Override
    public void clearFindViewByIdCache() {
        // Does nothing if no lookup has happened yet, because the map is created lazily.
        HashMap cachedViews = this.cachedViews;
        if (cachedViews != null) {
            cachedViews.clear();
        }

    }

    @Override
    public View findCachedViewById(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        // Ids are boxed as map keys. A null hit falls through to findViewById, so views that were
        // not found are looked up again instead of being cached as missing.
        View view = (View) this.cachedViews.get(id);
        if (view == null) {
            View root = this.getView();
            // Before the view exists or after it is gone, getView returns null and nothing is
            // cached.
            if (root == null) {
                return null;
            } else {
                view = root.findViewById(id);
                this.cachedViews.put(id, view);
                return view;
            }
        } else {
            return view;
        }
    }

    public final FavoriteAdapter getAdapter() {
        return (FavoriteAdapter) this.adapterLazy.getValue();
    }

    public final ImageLoader getImageLoader() {
        return (ImageLoader) this.imageLoaderLazy.getValue();
    }

    public final PlayerUtils getPlayerUtils() {
        return (PlayerUtils) this.playerUtilsLazy.getValue();
    }

    public final FavoriteInfoViewModel getViewModel() {
        return (FavoriteInfoViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.getViewBinding().favoriteTitleText.setText(R.string.my_favorite);
        this.observeFavorites();
        this.setupCleanupButton();
        this.setupRecyclerView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here keeps a recreated view from receiving cached references to the old view
        // hierarchy.
        this.clearFindViewByIdCache();
    }

    public FavoriteFragment() {
        super(R.layout.fragment_favorite);
        // Each provider receives this fragment with no qualifier and no parameters, so Koin's
        // default definition is used. The fragment acts as ViewModelStoreOwner for the view model
        // and as ComponentCallbacks for the other two.
        this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FavoriteInfoViewModelProvider(this, null, null));
        this.imageLoaderLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ImageLoaderProvider(this, null, null));
        this.playerUtilsLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PlayerUtilsProvider(this, null, null));
        // Uses the default synchronized lazy; building the adapter calls getImageLoader, so the
        // first getAdapter call also resolves the image loader.
        this.adapterLazy = LazyKt.lazy(() -> new FavoriteAdapter(FavoriteFragment.this.getImageLoader()));
    }
}
