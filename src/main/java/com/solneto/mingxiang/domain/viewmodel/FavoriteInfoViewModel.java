package com.solneto.mingxiang.domain.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.solneto.mingxiang.domain.bean.MultiMusicItem;
import com.solneto.mingxiang.domain.bean.MusicBean;

import java.util.List;

/**
 * The player screen's like state. The favourites table (FavoriteInfo) is not kept yet: a track
 * (or the mixer's mix) starts unliked and a toggle flips the state for this screen only.
 */
public final class FavoriteInfoViewModel extends ViewModel {
    private final MutableLiveData<Boolean> isFavorite = new MutableLiveData<>();
    private final MutableLiveData<Boolean> favoriteToggled = new MutableLiveData<>();

    public MutableLiveData<Boolean> getIsFavorite() {
        return isFavorite;
    }

    public MutableLiveData<Boolean> getFavoriteToggled() {
        return favoriteToggled;
    }

    public void checkFavorite(MusicBean music) {
        isFavorite.setValue(false);
    }

    public void toggleFavorite(MusicBean music) {
        favoriteToggled.setValue(!Boolean.TRUE.equals(favoriteToggled.getValue() != null ? favoriteToggled.getValue() : isFavorite.getValue()));
    }

    public void checkFavorite(List<MultiMusicItem> musics) {
        isFavorite.setValue(false);
    }

    public void toggleFavorite(List<MultiMusicItem> musics) {
        toggleFavorite((MusicBean) null);
    }
}
