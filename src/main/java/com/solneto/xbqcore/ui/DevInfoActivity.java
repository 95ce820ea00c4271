/*
 * Shows the text returned by DeviceInfoHelper for this device and offers two debounced buttons:
 * back closes the screen, and share sends the displayed text through ShareUtils.
 */
package com.solneto.xbqcore.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.afollestad.mnmlscreenrecord.common.view.ViewExt;
import com.solneto.xbqcore.base.BaseActivity;
import com.solneto.xbqcore.databinding.ActivityDevInfoBinding;
import com.solneto.xbqcore.LayoutIds;

import kotlin.jvm.functions.Function1;
import unnamed.ShareUtils;
import unnamed.DeviceInfoHelper;
import kotlin.Unit;

public final class DevInfoActivity extends BaseActivity<ActivityDevInfoBinding>{
    public DevInfoActivity() {
        super(LayoutIds.activityDevInfo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView tvInfo = getViewBinding().tvInfo;
        // Filled once in onCreate, so the text does not refresh while the screen stays open.
        tvInfo.setText(DeviceInfoHelper.INSTANCE.getDeviceInfo(this));

        ImageButton btnBack = getViewBinding().btnBack;
        ViewExt.onDebouncedClick(btnBack, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                finish();
                return Unit.INSTANCE;
            }
        }, 1, null);

        ImageButton btnShare = getViewBinding().btnShare;
        ViewExt.onDebouncedClick(btnShare, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                // Shares what tvInfo currently shows rather than calling DeviceInfoHelper again,
                // so the shared text matches the screen.
                ShareUtils.shareText(DevInfoActivity.this, getViewBinding().tvInfo.getText().toString());
                return Unit.INSTANCE;
            }
        }, 1, null);
    }


}
