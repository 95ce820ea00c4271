/*
 * Lifecycle observer that logs each lifecycle change it receives: every annotated method fires on
 * its matching event (create, start, resume, pause, stop, destroy) and logs that event's name
 * under tag.
 */
package com.solneto.mingxiang.ui.misc;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import unnamed.Logger;

/**
 * 打印生命周期Log
 */
public final class LogLifecyclerObserver implements LifecycleObserver {
    /**
     * Tag that every handler passes to Logger.log along with its event name.
     */
    private String tag;

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void onCreate() {
        Logger.log(tag, "onCreate");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        Logger.log(tag, "onDestroy");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPause() {
        Logger.log(tag, "onPause");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        Logger.log(tag, "onResume");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        Logger.log(tag, "onStart");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onStop() {
        Logger.log(tag, "onStop");
    }

}
