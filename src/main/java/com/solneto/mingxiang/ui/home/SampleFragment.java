/*
 * Test screen whose three buttons download one fixed audio URL into a disk LRU cache, open the
 * cached copy, and remove it. Each click handler first checks that the fragment still has a
 * context, then moves the cache work onto the AppExecutors database IO runner, so disk and network
 * calls stay off the main thread. All three handlers key the entry by UrlUtils.encodeUrl of the
 * same URL, so they act on one cache entry. The cache is opened lazily in the external cache
 * directory, and the view-lookup map is emptied when the view is destroyed.
 */
package com.solneto.mingxiang.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.ViewModelProviders;

import com.afollestad.mnmlscreenrecord.common.view.ViewExt;
import com.solneto.mingxiang.databinding.FragmentSampleBinding;
import com.solneto.xbqcore.base.AppExecutors;
import com.solneto.xbqcore.base.BaseFragment;
import com.solneto.xbqcore.net.ApiResponse;
import com.solneto.xbqcore.net.DownloadUtils;
import com.xiwei.hesleep.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;

import unnamed.Closeables;
import com.jakewharton.disklrucache.DiskLruCache;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import unnamed.Logger;
import kotlin.Unit;
import unnamed.UrlUtils;

public final class SampleFragment extends BaseFragment<FragmentSampleBinding> {

    public SampleFragment() {
        super(R.layout.fragment_sample);
    }

    private HashMap viewCache;

    /**
     * NONE mode adds no synchronization, so the first read must not race between threads.
     */
    private final Lazy audioPlayerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyAudioPlayerInit(this, null, null));

    /**
     * Reads the buttons from getViewBinding(), so it must run after the binding exists;
     * onActivityCreated calls it.
     */
    private void setupButtons() {
        Button button1 = getViewBinding().button1;
        ViewExt.onDebouncedClick(button1, 0, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                Context context = getContext();
                // A detached fragment has no context, so the click then does nothing.
                if (context != null) {
                    AppExecutors.runDbIO(new Runnable() {
                        @Override
                        public void run() {

                            String url = "http://downsc.chinaz.net/files/download/sound1/201309/3582.mp3";
                            String name = UrlUtils.encodeUrl(url);
                            try {
                                // The first click on any button also pays the cost of the lazy
                                // DiskLruCache.open, here on the IO thread.
                                DiskLruCache.Editor editor = getLruCache().edit(name);
                                // null while another edit of the entry is still open
                                if (editor == null) {
                                    Logger.d("download: entry busy");
                                    return;
                                }
                                // Index 0 is the only value slot, because the cache was opened
                                // with one value per entry.
                                OutputStream outputStream = editor.newOutputStream(0);
                                ApiResponse response = DownloadUtils.downloadFile(url, outputStream);
                                // Closing first flushes the written bytes before the entry is
                                // committed or aborted.
                                outputStream.close();
                                // A failed download is dropped, so no partial entry is published.
                                if (response.success()) {
                                    editor.commit();
                                } else {
                                    editor.abort();
                                }
                                Logger.d("download: "+response);
                            } catch (IOException e) {
                                Logger.error(e);
                            }
                        }
                    });
                }
                return Unit.INSTANCE;
            }
        },1,null);

        Button button2 = getViewBinding().button2;
        ViewExt.onDebouncedClick(button2, 0, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                Context context = getContext();
                if (context != null) {
                    AppExecutors.runDbIO(new Runnable() {
                        @Override
                        public void run() {

                            String url = "http://downsc.chinaz.net/files/download/sound1/201309/3582.mp3";
                            String name = UrlUtils.encodeUrl(url);
                            try {
                                // get returns null when no committed entry exists for the key, for
                                // example before any download or after a remove.
                                DiskLruCache.Snapshot snapshot = getLruCache().get(name);
                                if (snapshot == null) {
                                    Logger.d("open: no entry");
                                    return;
                                }
                                InputStream inputStream = snapshot.getInputStream(0);
                                // The stream is closed at once without reading, so this only
                                // checks that the cached value can be opened.
                                Closeables.closeQuietly(inputStream);
                                Logger.d("open: opened");
                            } catch (IOException e) {
                                Logger.error(e);
                            }
                        }
                    });
                }
                return Unit.INSTANCE;
            }
        },1,null);

        Button button3 = getViewBinding().button3;
        ViewExt.onDebouncedClick(button3, 0, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                Context context = getContext();
                if (context != null) {
                    AppExecutors.runDbIO(new Runnable() {
                        @Override
                        public void run() {

                            String url = "http://downsc.chinaz.net/files/download/sound1/201309/3582.mp3";
                            String name = UrlUtils.encodeUrl(url);
                            try {
                                // remove returns false when no entry exists for the key, and that
                                // result picks the logged message.
                                Logger.d(getLruCache().remove(name) ? "remove: removed" : "remove: no entry");
                            } catch (IOException e) {
                                Logger.error(e);
                            }
                        }
                    });
                }
                return Unit.INSTANCE;
            }
        },1,null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SampleViewModel viewModel = ViewModelProviders.of(this).get(SampleViewModel.class);
        setupButtons();
    }

    /**
     * Default lazy mode is synchronized, so clicks racing on IO threads still open the cache only
     * once.
     */
    private final Lazy lruCacheLazy = LazyKt.lazy(new Function0<DiskLruCache>() {
        @Override
        public DiskLruCache invoke() {
            // requireActivity throws if the fragment is detached at the first access.
            File externalCacheDir = requireActivity().getExternalCacheDir();
            try {
                // App version 1 and one value per entry; the size cap of 1024 * 1024 * 500 is
                // 524,288,000 bytes, above which least-recently-used entries are evicted.
                return DiskLruCache.open(
                        new File(externalCacheDir, "music_disk_cache"),
                        1,
                        1,
                        1024 * 1024 * 500);
            } catch (IOException e) {
                // Wrapped because Function0.invoke cannot throw a checked exception; this
                // unchecked error escapes getLruCache and is not caught by the handlers'
                // IOException catch.
                throw new UncheckedIOException(e);
            }
        }
    });

    public final DiskLruCache getLruCache() {
        return (DiskLruCache) lruCacheLazy.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy, so the map is emptied and later lookups
        // fetch views again.
        clearFindViewByIdCache();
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
        // The map is created on first lookup and keyed by view id.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        // A miss, including an id stored earlier as null, triggers a fresh findViewById on the
        // root view.
        if (view == null) {
            View root = getView();
            if (root == null) {
                // Before the view exists or after it is gone, null is returned and nothing is
                // cached.
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
