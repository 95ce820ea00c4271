/*
 * Drives a single-track playback screen built around a shared MusicPlayer and a set of
 * collaborators that are resolved lazily. onActivityCreated fills in the title, duration, artwork
 * and play-mode icon from the player's current state and wires each control to a player call.
 * onResume then registers playerListener, whose callbacks keep the progress bar, play button and
 * spinning circle in step; onStop removes it and pauses the spin. Favorite status flows the other
 * way: taps go to FavoriteInfoViewModel, and its two LiveData values, observed on the view
 * lifecycle, set the like icon. A stored player value of 2 navigates to the multi-audio screen
 * before any view is built.
 */
package com.solneto.mingxiang.ui.home;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.afollestad.mnmlscreenrecord.common.view.ViewExt;
import com.solneto.mingxiang.databinding.FragmentPlayMusicSingleAudioBinding;
import com.solneto.mingxiang.domain.bean.MusicBean;
import com.solneto.mingxiang.domain.viewmodel.FavoriteInfoViewModel;
import com.solneto.xbqcore.base.BaseFragment;
import com.solneto.xbqcore.view.CircleImageView;
import com.xiwei.hesleep.R;

import java.util.HashMap;
import java.util.List;

import unnamed.MusicPlayer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import unnamed.ImageLoader;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import unnamed.MusicSharePref;
import unnamed.PlayerUtils;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import unnamed.TimeFormatter;
import unnamed.ToastUtils;
import kotlin.Unit;

/**
 * 播放单个音频的fragment
 */
public final class PlayMusicSingleAudioFragment extends BaseFragment<FragmentPlayMusicSingleAudioBinding> {
    /**
     * The NONE mode skips locking, so these getters rely on being read from a single thread, the
     * UI thread here. Each provider resolves its object on the first getValue, and later reads
     * return that same instance.
     */
    private final Lazy audioPlayer = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            new PlayerProvider(this, null, null));
    private final Lazy imageLoader = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            new ImageLoaderProvider(this, null, null));
    private final Lazy musicSharedPref = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            new MusicSharedPrefProvider(this, null, null));
    private final Lazy playerUtils = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            new PlayerUtilsProvider(this, null, null));
    /**
     * The fragment is passed as the ViewModelStoreOwner, so the view model lives in this
     * fragment's store rather than in the activity's.
     */
    private final Lazy favoriteViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            new FavoriteViewModelProvider(this, null, null));

    public final MusicPlayer getAudioPlayer() {
        return (MusicPlayer) this.audioPlayer.getValue();
    }

    /**
     * Prefers the player's current track and falls back to the last track saved in preferences. It
     * returns null only when both are null, so a screen opened before anything has played can
     * still show the last artwork.
     */
    public final MusicBean getCurrentMusic() {
        return getAudioPlayer().getCurrentMusic() != null ? getAudioPlayer().getCurrentMusic() :
                getMusicSharedPref().getLastMusic() != null ? getMusicSharedPref().getLastMusic() :
                        null;
    }

    /**
     * Created on the first startRotation for each view and then paused or resumed; dropped with
     * the view. Null until playback is first seen as started.
     */
    private Animator rotationAnimator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This check runs in onCreate, before onActivityCreated binds any views. The comparison is
        // against the raw stored value returned by getPlayer.
        if (getMusicSharedPref().getPlayer() == 2) {
            NavHostFragment.findNavController(this).navigate(R.id.playMusicMultiAudioFragment);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the view that was just destroyed, so they must not be handed
        // out for the next one.
        clearFindViewByIdCache();
        // The animator targets the destroyed view's circle; the next startRotation builds one for
        // the new view.
        if (this.rotationAnimator != null) {
            this.rotationAnimator.cancel();
            this.rotationAnimator = null;
        }
    }

    public final FavoriteInfoViewModel getFavoriteViewModel() {
        return (FavoriteInfoViewModel) this.favoriteViewModel.getValue();
    }

    public final ImageLoader getImageLoader() {
        return (ImageLoader) this.imageLoader.getValue();
    }

    public final MusicSharePref getMusicSharedPref() {
        return (MusicSharePref) this.musicSharedPref.getValue();
    }

    /**
     * Lazy in the default synchronized mode. It is built on first show because its initializer
     * calls requireContext, which throws while the fragment is not attached.
     */
    private final Lazy playListDialog;

    public final PlayListDialog getPlayListDialog() {
        return (PlayListDialog) this.playListDialog.getValue();
    }

    public final PlayerUtils getPlayerUtils() {
        return (PlayerUtils) this.playerUtils.getValue();
    }

    public PlayMusicSingleAudioFragment() {
        super(R.layout.fragment_play_music_single_audio);
        this.playListDialog = LazyKt.lazy(new Function0<PlayListDialog>() {
            @Override
            public final PlayListDialog invoke() {
                Context context = PlayMusicSingleAudioFragment.this.requireContext();
                MusicPlayer player = PlayMusicSingleAudioFragment.this.getAudioPlayer();
                return new PlayListDialog(context, player);
            }
        });
        // Registered only between onResume and onStop. Every callback that touches the screen goes
        // through getViewBinding, so it assumes the view exists while the listener is attached.
        this.playerListener = new MusicPlayer.PlayerListener() {
            @Override
            public void onError(MusicBean music, String errMsg) {
                // Only the interface's default behaviour runs here; this screen shows nothing of
                // its own on an error or a playlist change.
                MusicPlayer.PlayerListener.DefaultImpls.onError(this, music, errMsg);
            }

            @Override
            public void onPlaylistChanged(List<MusicBean> musics) {
                MusicPlayer.PlayerListener.DefaultImpls.onPlaylistChanged(this, musics);
            }

            @Override
            public void onProgress(MusicBean music, int progress, int total) {
                TextView playedDuration = PlayMusicSingleAudioFragment.this.getViewBinding().tvPlayedDuration;
                playedDuration.setText(TimeFormatter.format(progress));
                // The animated setProgress(int, boolean) overload exists from API 24. On older
                // releases the bar jumps straight to the new value.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    PlayMusicSingleAudioFragment.this.getViewBinding().playProgressBar.setProgress(progress, true);
                } else {
                    SeekBar progressBar = PlayMusicSingleAudioFragment.this.getViewBinding().playProgressBar;
                    progressBar.setProgress(progress);
                }

            }

            @Override
            public void onPlayModeChanged(MusicPlayer.PlayMode playMode) {
                // Passes true so the user sees a toast naming the new mode. The silent setup call
                // in onActivityCreated passes false.
                PlayMusicSingleAudioFragment.this.updatePlayModeIcon(playMode, true);
            }

            @Override
            public void onStarted(MusicBean music, int total) {
                // The maximum is reset for each new track before any onProgress tick arrives. For
                // example, with total 180000, a later progress of 90000 draws the bar half full.
                SeekBar progressBar = PlayMusicSingleAudioFragment.this.getViewBinding().playProgressBar;
                progressBar.setMax(total);
                PlayMusicSingleAudioFragment.this.getViewBinding().totalDuration.setText(TimeFormatter.format(total));
                PlayMusicSingleAudioFragment.this.getViewBinding().btnPlay.setImageResource(R.drawable.ic_play_pause_48);
                TextView textView = PlayMusicSingleAudioFragment.this.getViewBinding().tvTitle;
                textView.setText(music.getTitle());
                textView = PlayMusicSingleAudioFragment.this.getViewBinding().tvSubTitle;
                textView.setText(music.getSubtitle());
                // The title comes from the callback's music, but the artwork comes from
                // getCurrentMusic, which may fall back to the track saved in preferences.
                MusicBean currentMusic = PlayMusicSingleAudioFragment.this.getCurrentMusic();
                if (currentMusic != null) {
                    ImageLoader loader = PlayMusicSingleAudioFragment.this.getImageLoader();
                    String backgroundImage = currentMusic.getBackgroundImage();
                    CircleImageView circleInner = PlayMusicSingleAudioFragment.this.getViewBinding().ivMingxiangCircleInner;
                    loader.load(backgroundImage, circleInner);
                }

                // Builds the spin on the first start for this view; after that it resumes the
                // paused animator.
                PlayMusicSingleAudioFragment.this.startRotation();
            }

            @Override
            public void onStopped(MusicBean music) {
                // A stop and a pause look the same here: the play icon returns and the circle
                // freezes where it is, without resetting to 0.
                PlayMusicSingleAudioFragment.this.getViewBinding().btnPlay.setImageResource(R.drawable.ic_play_play_48);
                PlayMusicSingleAudioFragment.this.pauseRotation();
            }

            @Override
            public void onPaused(MusicBean music) {
                PlayMusicSingleAudioFragment.this.getViewBinding().btnPlay.setImageResource(R.drawable.ic_play_play_48);
                PlayMusicSingleAudioFragment.this.pauseRotation();
            }

            @Override
            public void onResumed(MusicBean music) {
                // The interface's default runs first, and then the pause icon and the spin are
                // restored.
                MusicPlayer.PlayerListener.DefaultImpls.onResumed(this, music);
                PlayMusicSingleAudioFragment.this.getViewBinding().btnPlay.setImageResource(R.drawable.ic_play_pause_48);
                PlayMusicSingleAudioFragment.this.startRotation();
            }
        };
        this.seekBarListener = new SeekBar.OnSeekBarChangeListener() {
            // Set when a drag starts and read when it ends. It is per-listener state, shared
            // across one drag gesture.
            private boolean playingBeforeDrag;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setProgress calls made from onProgress also reach this method, with fromUser
                // false. Without this check, every progress tick would seek the player back to its
                // own position.
                if (fromUser) {
                    PlayMusicSingleAudioFragment.this.getAudioPlayer().seekTo(progress);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Playback is held during a drag and resumed on release, if it was playing. Each
                // change in between seeks to the dragged position.
                this.playingBeforeDrag = PlayMusicSingleAudioFragment.this.getAudioPlayer().getPlayerState().get() == MusicPlayer.PlayerState.STARTED;
                PlayMusicSingleAudioFragment.this.getAudioPlayer().pause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // If the player was paused or stopped before the drag, it stays paused at the new
                // position after release.
                if (this.playingBeforeDrag) {
                    PlayMusicSingleAudioFragment.this.getAudioPlayer().resume();
                }
            }
        };
    }

    public final void showPlayList() {
        // The first call builds the dialog with the fragment's context and the shared player, and
        // later calls reuse it.
        this.getPlayListDialog().show();
    }

    public final void onFavoriteChanged(Boolean liked) {
    }

    private final void observeFavorite() {
        // Both observers are tied to the view lifecycle, so they are dropped with each view and
        // added again by the next onActivityCreated, without piling up.
        this.getFavoriteViewModel().getIsFavorite().observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean liked) {
                PlayMusicSingleAudioFragment.this.onFavoriteChanged(liked);
                // The Boolean is unboxed here, so these LiveData values are expected to carry
                // non-null values.
                int iconRes = liked.booleanValue() ? R.drawable.ic_liked : R.drawable.ic_like;
                PlayMusicSingleAudioFragment.this.getViewBinding().btnLike.setImageResource(iconRes);
            }
        });
        // A toggle result only updates the icon; unlike the isFavorite observer, it does not call
        // onFavoriteChanged.
        this.getFavoriteViewModel().getFavoriteToggled().observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean liked) {
                int iconRes = liked.booleanValue() ? R.drawable.ic_liked : R.drawable.ic_like;
                PlayMusicSingleAudioFragment.this.getViewBinding().btnLike.setImageResource(iconRes);
            }
        });
    }

    /**
     * Maps the state to one action: STOPED replays, PAUSED resumes and STARTED pauses. A null
     * state, or any other constant, falls through to play the player's current track, and nothing
     * happens if there is none. The saved-preference fallback is not used here.
     */
    private final void togglePlayback() {
        MusicPlayer.PlayerState state = getAudioPlayer().getPlayerState().get();
        if (state != null) {
            switch (state) {
                case STOPED:
                    getAudioPlayer().replayCurrent();
                    return;
                case PAUSED:
                    getAudioPlayer().resume();
                    return;
                case STARTED:
                    getAudioPlayer().pause();
                    return;
            }
        }
        MusicBean music = getAudioPlayer().getCurrentMusic();
        if (music != null) {
            getAudioPlayer().play(music);
        }

    }

    /**
     * The three handled modes each pair an icon with a toast message. Any other mode returns
     * early, leaving the icon unchanged and showing no toast.
     */
    private final void updatePlayModeIcon(MusicPlayer.PlayMode playMode, boolean showToast) {
        int resId;
        int tipRes;
        switch (playMode) {
            case REPEAT_ALL:
                resId = R.drawable.ic_play_repeat_all_24;
                tipRes = R.string.repeat_all;
                break;
            case REPEAT_ONE:
                resId = R.drawable.ic_play_repeat_once_24;
                tipRes = R.string.repeat_one;
                break;
            case SHUFFLE:
                resId = R.drawable.ic_play_shuffle_24;
                tipRes = R.string.shuffle_play;
                break;
            default:
                return;
        }

        getViewBinding().btnPlayMode.setImageResource(resId);
        if (showToast) {
            ToastUtils.show(tipRes);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SeekBar progressBar = this.getViewBinding().playProgressBar;
        // The duration is cast to int for setMax. The same value is formatted as the total time,
        // so the bar and the label agree until onStarted resets both.
        progressBar.setMax((int)this.getAudioPlayer().getDuration());
        TextView textView = this.getViewBinding().totalDuration;
        textView.setText(TimeFormatter.format(this.getAudioPlayer().getDuration()));
        textView = this.getViewBinding().tvTitle;
        MusicBean music = this.getAudioPlayer().getCurrentMusic();
        // Title and subtitle default to empty strings when the player has no track or the field is
        // null. They read the player only, so after a restart with a saved last track, the text
        // stays blank while the artwork below still loads that track.
        String subtitle = "";
        String title;
        if (music == null || (title = music.getTitle()) == null) {
            title = "";
        }

        textView.setText(title);
        textView = this.getViewBinding().tvSubTitle;
        music = this.getAudioPlayer().getCurrentMusic();
        if (music != null) {
            String musicSubtitle = music.getSubtitle();
            if (musicSubtitle != null) {
                subtitle = musicSubtitle;
            }
        }

        textView.setText(subtitle);
        MusicBean currentMusic = this.getCurrentMusic();
        if (currentMusic != null) {
            ImageLoader loader = this.getImageLoader();
            String backgroundImage = currentMusic.getBackgroundImage();
            CircleImageView circleInner = this.getViewBinding().ivMingxiangCircleInner;
            loader.load(backgroundImage, circleInner);
        }

        // Sets the starting icon silently; only later changes, reported through playerListener,
        // show a toast.
        this.updatePlayModeIcon(this.getAudioPlayer().getPlayMode(), false);
        ImageButton button = this.getViewBinding().btnPlay;
        ViewExt.onDebouncedClick(button, 0L, new Function1() {
            @Override
            public Object invoke(Object view) {
                this.onClick((View)view);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                PlayMusicSingleAudioFragment.this.togglePlayback();
            }
        }, 1, null);
        button = this.getViewBinding().btnBack;
        // Back finishes the whole activity instead of popping the navigation stack. It does
        // nothing if the fragment is no longer attached to an activity.
        ViewExt.onDebouncedClick(button, 0L, new Function1() {
            @Override
            public Object invoke(Object view) {
                this.onClick((View)view);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                Activity activity = PlayMusicSingleAudioFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }

            }
        }, 1, null);
        button = this.getViewBinding().btnNext;
        ViewExt.onDebouncedClick(button, 0L, new Function1() {
            @Override
            public Object invoke(Object view) {
                this.onClick((View)view);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                PlayMusicSingleAudioFragment.this.getAudioPlayer().playNext();
            }
        }, 1, null);
        button = this.getViewBinding().btnPrevious;
        ViewExt.onDebouncedClick(button, 0L, new Function1() {
            @Override
            public Object invoke(Object view) {
                this.onClick((View)view);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                PlayMusicSingleAudioFragment.this.getAudioPlayer().playPrevious();
            }
        }, 1, null);
        // This button uses a plain, non-debounced listener, so each tap toggles the mode. The icon
        // and toast change only through onPlayModeChanged, which means only while playerListener
        // is registered.
        this.getViewBinding().btnPlayMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PlayMusicSingleAudioFragment.this.getAudioPlayer().togglePlayMode();
            }
        });
        button = this.getViewBinding().btnPlayList;
        ViewExt.onDebouncedClick(button, 0L, new Function1() {
            @Override
            public Object invoke(Object view) {
                this.onClick((View)view);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                PlayMusicSingleAudioFragment.this.showPlayList();
            }
        }, 1, null);
        // The bar's maximum is already set above, so dragged positions map straight to player
        // positions.
        this.getViewBinding().playProgressBar.setOnSeekBarChangeListener(this.seekBarListener);
        TextView whiteNoise = this.getViewBinding().changeToWhiteNoise;
        ViewExt.onDebouncedClick(whiteNoise, 0L, new Function1() {
            @Override
            public Object invoke(Object view) {
                this.onClick((View)view);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                // The player is switched first and then navigation happens, so the multi-audio
                // screen opens with white-noise playback already selected.
                PlayMusicSingleAudioFragment.this.getPlayerUtils().switchToWhiteNoise();
                NavHostFragment.findNavController(PlayMusicSingleAudioFragment.this).navigate(R.id.playMusicMultiAudioFragment);
            }
        }, 1, null);
        this.getViewBinding().btnLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MusicBean music;
                // Uses the preference fallback, so the last saved track can be liked even when the
                // player has no track. The result arrives later through the favoriteToggled
                // observer.
                if ((music = PlayMusicSingleAudioFragment.this.getCurrentMusic()) != null) {
                    PlayMusicSingleAudioFragment.this.getFavoriteViewModel().toggleFavorite(music);
                }

            }
        });
        // The observers are registered before checkFavorite, so whatever that check leads the view
        // model to publish reaches the icon.
        this.observeFavorite();
        MusicBean favoriteMusic = this.getCurrentMusic();
        if (favoriteMusic != null) {
            this.getFavoriteViewModel().checkFavorite(favoriteMusic);
        }

    }

    private final MusicPlayer.PlayerListener playerListener;

    private final SeekBar.OnSeekBarChangeListener seekBarListener;

    @Override
    public void clearFindViewByIdCache() {
        // Only empties the map; the map itself is kept for the next view.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public View findCachedViewById(int id) {
        // The map is created on the first lookup.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        // A stored null reads as a miss, so an id with no matching view is looked up again on
        // every call. Without a root view, the method returns null and caches nothing.
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The player may have changed state while this screen was not listening, so the button and
        // the spin are synced here from the current state instead of waiting for a callback.
        this.getAudioPlayer().addListener(this.playerListener);
        if (this.getAudioPlayer().getPlayerState().get() == MusicPlayer.PlayerState.STARTED) {
            this.getViewBinding().btnPlay.setImageResource(R.drawable.ic_play_pause_48);
            this.startRotation();
        } else {
            this.getViewBinding().btnPlay.setImageResource(R.drawable.ic_play_play_48);
        }

    }

    @Override
    public void onStop() {
        // The listener is removed before super.onStop, so no callback touches the view after this
        // point. The spin pauses so it does not run while the screen is hidden.
        this.getAudioPlayer().removeListener(this.playerListener);
        this.pauseRotation();
        super.onStop();
    }

    public final void pauseRotation() {
        // This does nothing before the first startRotation for the current view, because no
        // animator exists yet.
        Animator animator = this.rotationAnimator;
        if (animator != null) {
            animator.pause();
        }

    }

    public final void startRotation() {
        Animator animator = this.rotationAnimator;
        if (animator == null) {
            // Spins the outer circle while the artwork sits in the inner one. At 10000 ms per turn
            // it moves about 36 degrees per second, and stopping at 359 rather than 360 keeps the
            // restart from drawing the same angle twice.
            ObjectAnimator spin = ObjectAnimator.ofFloat(this.getViewBinding().ivMingxiangCircle, "rotation", 0.0F, 359.0F);
            spin.setDuration(10000L);
            // Each cycle jumps back to 0 and the spin repeats until paused.
            spin.setRepeatMode(ValueAnimator.RESTART);
            spin.setRepeatCount(ValueAnimator.INFINITE);
            spin.setInterpolator(new LinearInterpolator());
            this.rotationAnimator = spin;
            animator = this.rotationAnimator;
            if (animator != null) {
                animator.start();
            }
        } else {
            if (animator != null) {
                // Animator.resume only acts on a paused animator, so a repeated start while
                // already spinning changes nothing.
                animator.resume();
            }

        }
    }

    private HashMap viewCache;

    static final KProperty[] delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PlayMusicSingleAudioFragment.class), "audioPlayer", "getAudioPlayer()Lcom/solneto/mingxiang/audio/AudioPlayer;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PlayMusicSingleAudioFragment.class), "imageLoader", "getImageLoader()Lcom/solneto/mingxiang/util/ImageLoader;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PlayMusicSingleAudioFragment.class), "musicSharedPref", "getMusicSharedPref()Lcom/solneto/mingxiang/audio/MusicSharedPref;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PlayMusicSingleAudioFragment.class), "playerUtils", "getPlayerUtils()Lcom/solneto/mingxiang/audio/PlayerUtils;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PlayMusicSingleAudioFragment.class), "favoriteViewModel", "getFavoriteViewModel()Lcom/solneto/mingxiang/domain/viewmodel/FavoriteInfoViewModel;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PlayMusicSingleAudioFragment.class), "playListDialog", "getPlayListDialog()Lcom/solneto/mingxiang/ui/home/PlayListDialog;"))};
}
