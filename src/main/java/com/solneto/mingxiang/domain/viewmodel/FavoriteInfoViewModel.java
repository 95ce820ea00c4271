/*
 * Backs the favourites list and the favourite buttons. Favorites is a live paged feed, while check
 * and toggle look up a row by a string key built from the track or the mix. Callers should observe
 * the matching LiveData before calling, because results arrive later.
 */
package com.solneto.mingxiang.domain.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.solneto.mingxiang.db.FavoriteInfoDao;
import com.solneto.mingxiang.db.entity.FavoriteInfo;
import com.solneto.mingxiang.domain.bean.MultiMusicItem;
import com.solneto.mingxiang.domain.bean.MusicBean;
import com.solneto.xbqcore.base.AppExecutors;

import java.util.List;

import unnamed.JsonUtils;

/**
 * Favourites kept in t_favorite: a track (musicType 0, identifier "music_<id>") or a mix
 * (musicType 1, identifier "multi_" and its tracks' ids in slot order). The database work runs on
 * AppExecutors' db thread; results are posted: isFavorite and favoriteStatus answer a check (track
 * and mix), favoriteToggled the new state after a toggle.
 */
public final class FavoriteInfoViewModel extends ViewModel {
    private final FavoriteInfoDao dao;
    private final LiveData<PagedList<FavoriteInfo>> favorites;
    private final MutableLiveData<Boolean> isFavorite = new MutableLiveData<>();
    private final MutableLiveData<Boolean> favoriteStatus = new MutableLiveData<>();
    private final MutableLiveData<Boolean> favoriteToggled = new MutableLiveData<>();

    public FavoriteInfoViewModel(FavoriteInfoDao dao) {
        this.dao = dao;
        // Loads pages of 20 from the newest-first factory. Room invalidates the source when the
        // table changes, so inserts and deletes appear without a reload.
        favorites = new LivePagedListBuilder<>(dao.getFavorites(), 20).build();
    }

    public LiveData<PagedList<FavoriteInfo>> getFavorites() {
        return favorites;
    }

    public MutableLiveData<Boolean> getIsFavorite() {
        return isFavorite;
    }

    public MutableLiveData<Boolean> getFavoriteStatus() {
        return favoriteStatus;
    }

    public MutableLiveData<Boolean> getFavoriteToggled() {
        return favoriteToggled;
    }

    public void delete(FavoriteInfo info) {
        AppExecutors.runDbIO(() -> dao.delete(info));
    }

    public void deleteAll() {
        AppExecutors.runDbIO(dao::deleteAll);
    }

    public void checkFavorite(MusicBean music) {
        // Posts only to isFavorite; mix checks use favoriteStatus, so the two kinds can be
        // observed separately.
        check(identifier(music), isFavorite);
    }

    public void checkFavorite(List<MultiMusicItem> items) {
        check(identifier(items), favoriteStatus);
    }

    public void toggleFavorite(MusicBean music) {
        toggle(0, identifier(music), music);
    }

    public void toggleFavorite(List<MultiMusicItem> items) {
        toggle(1, identifier(items), items);
    }

    private static String identifier(MusicBean music) {
        return "music_" + music.getId();
    }

    /**
     * Skips items that have no track. Tracks 7, none, 12 give "multi_7_12", the same key as 7, 12;
     * order counts, so 12, 7 gives "multi_12_7".
     */
    private static String identifier(List<MultiMusicItem> items) {
        StringBuilder identifier = new StringBuilder("multi");
        for (MultiMusicItem item : items) {
            if (item.getMusic() != null) identifier.append('_').append(item.getMusic().getId());
        }
        return identifier.toString();
    }

    private void check(String identifier, MutableLiveData<Boolean> result) {
        // Posts true when a row with this key exists; the lookup runs off the calling thread.
        AppExecutors.runDbIO(() -> result.postValue(dao.findByIdentifier(identifier) != null));
    }

    private void toggle(int musicType, String identifier, Object music) {
        // Serialised on the calling thread before the task is queued, so the stored JSON matches
        // the object as it was when toggle was called.
        String json = JsonUtils.toJson(music);
        AppExecutors.runDbIO(() -> {
            // An existing row means the item is currently a favourite, so it is removed; otherwise
            // a new row is stored with type, key and JSON.
            FavoriteInfo old = dao.findByIdentifier(identifier);
            if (old != null) {
                dao.delete(old);
            } else {
                FavoriteInfo info = new FavoriteInfo();
                info.setMusicType(musicType);
                info.setIdentifier(identifier);
                info.setMusicInfo(json);
                dao.insert(info);
            }
            // Posts the new state: true after an insert, false after a delete.
            favoriteToggled.postValue(old == null);
        });
    }
}
