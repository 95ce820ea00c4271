package com.solneto.xbqcore;

import android.content.Context;

import com.solneto.xbqcore.base.LoadingObserver;

import unnamed.Function2;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.kh1;
import unnamed.th1;

final class LoadingObserverFactory extends Lambda<LoadingObserver> implements Function2<th1, kh1, LoadingObserver> {
    public static final LoadingObserverFactory INSTANCE = new LoadingObserverFactory();

    LoadingObserverFactory() {
        super(2);
    }

    @Override
    public final LoadingObserver invoke(th1 receiver, kh1 params) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
        // The first parameter must be a Context; any other type fails this cast with a
        // ClassCastException.
        Context context = (Context) params.a();
        // Each observer holds the Context it was created with.
        return new LoadingObserver(context);
    }
}
