/*
 * A process-wide sleep timer: start replaces any running CountDownTimer, listeners get start,
 * per-second tick, cancel and finish events, and on finish it gets PlayerUtils from Koin and stops
 * both players without changing the active one.
 */
package unnamed;

import android.os.CountDownTimer;

import org.koin.java.KoinJavaComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * The sleep timer: counts down a second at a time and, when it runs out, stops whatever plays.
 */
public final class PlayTimer {
    public static final PlayTimer INSTANCE = new PlayTimer();
    private final List<TimerListener> listeners = new ArrayList<>();
    /**
     * Null whenever no countdown runs; isRunning depends on that.
     */
    private CountDownTimer timer;

    private PlayTimer() {
    }

    public interface TimerListener {
        void onFinish();
        void onTick(long secondsLeft);
        void onStart(long secondsLeft);
        void onCancel();
    }

    public void addListener(TimerListener listener) {
        listeners.add(listener);
    }

    public void removeListener(TimerListener listener) {
        listeners.remove(listener);
    }

    /**
     * Starts a countdown of the given seconds, replacing a running one.
     */
    public void start(long seconds) {
        if (timer != null) timer.cancel();
        timer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so 4200 ms left reports 5 seconds and 1 ms left reports 1.
                for (TimerListener listener : new ArrayList<>(listeners)) listener.onTick((millisUntilFinished + 999) / 1000);
            }

            @Override
            public void onFinish() {
                // Cleared first so isRunning is already false while players stop and listeners are
                // told.
                timer = null;
                KoinJavaComponent.get(PlayerUtils.class).stopPlaying();
                for (TimerListener listener : new ArrayList<>(listeners)) listener.onFinish();
            }
        };
        // Listeners hear onStart before the countdown begins; each loop iterates a copy, so a
        // listener may unregister itself.
        for (TimerListener listener : new ArrayList<>(listeners)) listener.onStart(seconds);
        timer.start();
    }

    public boolean isRunning() {
        return timer != null;
    }

    public void cancel() {
        if (timer == null) return;
        timer.cancel();
        timer = null;
        for (TimerListener listener : new ArrayList<>(listeners)) listener.onCancel();
    }
}
