/*
 * Singleton click callback that ignores the clicked view and opens DevInfoActivity through
 * ActivityUtils.startActivity. invoke casts its argument to View, so it must be passed a View, and
 * returns Unit as the Kotlin function type expects.
 */
package com.solneto.mingxiang.ui.mine;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.solneto.xbqcore.ui.DevInfoActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class DevInfoClickHandler extends Lambda implements Function1 {
    public static final DevInfoClickHandler INSTANCE = new DevInfoClickHandler();

    DevInfoClickHandler() {
        super(1);
    }

    public final void onDevInfoClick(@NonNull View it) {
        ActivityUtils.startActivity(DevInfoActivity.class);
    }

    @Override
    public Object invoke(Object view) {
        this.onDevInfoClick((View) view);
        return Unit.INSTANCE;
    }
}
