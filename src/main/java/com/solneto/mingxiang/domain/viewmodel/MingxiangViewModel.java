/*
 * Loads the music groups and the musics of one group, keeping both in the MusicCache given to the
 * constructor so repeat requests skip the network. Each load either posts a success response built
 * from cached data straight away, or runs the API call in the background. In the background path
 * it converts the returned VOs with MusicConverter, sorts them by display order, caches them on
 * success and posts the result. Group results go to groupsResult and music results go to
 * musicsResult.
 */
package com.solneto.mingxiang.domain.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.solneto.mingxiang.domain.bean.MusicBean;
import com.solneto.mingxiang.domain.bean.MusicGroupBean;
import com.solneto.xbqcore.base.AppExecutors;
import com.solneto.xbqcore.base.BaseViewModel;
import com.solneto.xbqcore.net.BaseDto;
import com.solneto.xbqcore.net.DataResponse;
import com.solneto.xbqcore.net.mingxiang.MingxiangApiService;
import com.solneto.xbqcore.net.mingxiang.dto.MusicInGroupDto;
import com.solneto.xbqcore.net.mingxiang.vo.MingxiangMusicGroupVO;
import com.solneto.xbqcore.net.mingxiang.vo.MingxiangMusicVO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.MusicCache;
import unnamed.MusicConverter;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import unnamed.ThreadUtils;
import kotlin.Unit;

public final class MingxiangViewModel extends BaseViewModel {
    static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MingxiangViewModel.class), "api", "getApi()Lcom/solneto/xbqcore/net/mingxiang/MingxiangApiService;"))};
    /**
     * This is the shared cache of groups and of per-group music lists; both load methods read it
     * first and fill it on success.
     */
    private final MusicCache appCache;
    private final Lazy api = LazyKt.lazy(MingxiangApiFactory.INSTANCE);
    private final MutableLiveData<DataResponse<List<MusicBean>>> musicsResult = new MutableLiveData<>();
    private final MutableLiveData<DataResponse<List<MusicGroupBean>>> groupsResult = new MutableLiveData<>();

    public MingxiangViewModel(MusicCache appCache) {
        Intrinsics.checkNotNullParameter(appCache, "appCache");
        this.appCache = appCache;
    }

    public final MusicCache getAppCache() {
        return this.appCache;
    }

    public final MingxiangApiService getApi() {
        return (MingxiangApiService) this.api.getValue();
    }

    public final MutableLiveData<DataResponse<List<MusicBean>>> getMusicsResult() {
        return this.musicsResult;
    }

    public final MutableLiveData<DataResponse<List<MusicGroupBean>>> getGroupsResult() {
        return this.groupsResult;
    }

    public final void loadGroups() {
        // Any cached group at all counts as a hit: the cached list is posted as a success without
        // a loading indicator or a network call.
        if (this.appCache.groups().size() > 0) {
            this.groupsResult.postValue(DataResponse.success(this.appCache.groups()));
            return;
        }
        showLoading();
        // The request and the conversion run on the network executor; the indicator shown just
        // above is dismissed on both the failure path and the success path.
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public final void run() {
                DataResponse<List<MingxiangMusicGroupVO>> res = MingxiangViewModel.this.getApi().allGroup(new BaseDto());
                DataResponse newRes = new DataResponse<>();
                Intrinsics.checkNotNullExpressionValue(res, "res");
                newRes.setCode(res.getCode());
                String message = res.getMessage();
                if (message == null) {
                    // A null server message becomes an empty string, so the copied response
                    // carries a non-null message.
                    message = "";
                }
                newRes.setMessage(message);
                // A failed request has no groups: its message is posted and nothing is cached.
                if (!res.success()) {
                    MingxiangViewModel.this.getGroupsResult().postValue(newRes);
                    MingxiangViewModel.this.dismissLoding();
                    return;
                }
                Object data = res.getData();
                Intrinsics.checkNotNullExpressionValue(data, "res.data");
                Iterable allData = (Iterable) data;
                // The list is sized from the server list when that is a Collection, and otherwise
                // starts with room for 10.
                Collection converted = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allData, 10));
                for (MingxiangMusicGroupVO vo : (Iterable<MingxiangMusicGroupVO>) allData) {
                    Intrinsics.checkNotNullExpressionValue(vo, "it");
                    converted.add(MusicConverter.Companion.convertGroup(vo));
                }
                // Groups are sorted by their display order before being cached
                newRes.setData(CollectionsKt.toList(CollectionsKt.sortedWith(converted, new GroupOrderComparator())));
                List<MusicGroupBean> groups = MingxiangViewModel.this.getAppCache().groups();
                Object groupData = newRes.getData();
                Intrinsics.checkNotNullExpressionValue(groupData, "dataResponse.data");
                // This replaces the cached list, so two loads running at once don't cache every
                // group twice. After this, a later loadGroups call is answered from the cache.
                synchronized (groups) {
                    groups.clear();
                    groups.addAll((Collection) groupData);
                }
                MingxiangViewModel.this.getGroupsResult().postValue(newRes);
                MingxiangViewModel.this.dismissLoding();
            }
        });
    }

    public final void loadGroupMusics(final long groupId) {
        // The lookup is by group id; an absent entry and an empty list both count as a miss.
        List oldCache = (List) this.appCache.getGroupMusics().get(groupId);
        // Because an empty list is a miss, a group whose server list is empty is cached as empty
        // and fetched again on every call.
        if (oldCache == null || oldCache.size() <= 0) {
            // Fetches the group's musics and caches them on success
            final class LoadGroupMusicsTask extends Lambda implements Function0 {
                LoadGroupMusicsTask() {
                    super(0);
                }

                public final void run() {
                    DataResponse<List<MingxiangMusicVO>> res = MingxiangViewModel.this.getApi()
                            .musicInGroup(new MusicInGroupDto(groupId));
                    DataResponse newRes = new DataResponse<>();
                    Intrinsics.checkNotNullExpressionValue(res, "res");
                    newRes.setCode(res.getCode());
                    newRes.setMessage(res.getMessage());
                    // On failure only the code and message are copied; the data stays unset and
                    // the cache is not touched.
                    if (res.success()) {
                        Object data = res.getData();
                        Intrinsics.checkNotNullExpressionValue(data, "res.data");
                        Iterable allData = (Iterable) data;
                        Collection converted = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allData, 10));
                        for (MingxiangMusicVO vo : (Iterable<MingxiangMusicVO>) allData) {
                            Intrinsics.checkNotNullExpressionValue(vo, "it");
                            converted.add(MusicConverter.Companion.convertMusic(vo));
                        }
                        // Musics are sorted by ascending display order, and ties keep the server's
                        // order.
                        newRes.setData(CollectionsKt.sortedWith(converted, new MusicOrderComparator()));
                        // The sorted result is copied into a fresh ArrayList before caching, so
                        // the cache holds its own mutable list, separate from the one that is
                        // posted.
                        List<MusicBean> musics = new ArrayList<>();
                        Object musicData = newRes.getData();
                        Intrinsics.checkNotNullExpressionValue(musicData, "newRes.data");
                        musics.addAll((Collection) musicData);
                        // The cache entry is written only on success and before the result is
                        // posted, so an observer that calls loadGroupMusics again for this group
                        // gets the cached copy.
                        MingxiangViewModel.this.getAppCache().getGroupMusics().put(groupId, musics);
                    }
                    // The result is posted on both success and failure; observers check the
                    // response to tell the two apart.
                    MingxiangViewModel.this.getMusicsResult().postValue(newRes);
                }

                @Override
                public Object invoke() {
                    run();
                    return Unit.INSTANCE;
                }
            }
            ThreadUtils.runInBackground(new LoadGroupMusicsTask());
        } else {
            // A cache hit posts the cached list as a success from the caller's thread, without
            // starting a task.
            this.musicsResult.postValue(DataResponse.success(oldCache));
        }
    }
}
