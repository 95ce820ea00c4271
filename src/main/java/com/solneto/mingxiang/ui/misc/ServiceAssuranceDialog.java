/*
 * Builds and shows a dialog listing service assurances. The companion's show inflates the dialog
 * layout, displays it in an AlertDialog, then fills the list with ZixunshiServiceAssuranceAdapter.
 * It also writes the configured KEFU_QQ value into tvKefuqq and makes both the close and confirm
 * buttons dismiss the dialog. Callers reach it through the static ServiceAssuranceDialog.companion
 * field.
 */
package com.solneto.mingxiang.ui.misc;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solneto.mingxiang.databinding.DlgZixunshiServiceAssuranceBinding;
import com.solneto.xbqcore.constants.SysConfigEnum;
import com.xiwei.hesleep.R;

import com.afollestad.mnmlscreenrecord.common.view.ViewExt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.PrefsHelper;

/**
 * 弹出 服务保障 的 对话框
 */
public final class ServiceAssuranceDialog {
    /**
     * Static entry point: call companion.show(context).
     */
    public static final ServiceAssuranceDialog.Companion companion = new ServiceAssuranceDialog.Companion(null);

    /**
     * Holds the single entry point, show; one instance is built for the static field.
     */
    public static final class Companion {

        /**
         * Each call inflates a fresh layout and shows a new dialog. The context must be non-null,
         * and AlertDialog needs one that can show a window, such as an Activity.
         */
        public final void show(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Inflated with a null parent because the root is handed to the dialog builder as its
            // content view.
            DlgZixunshiServiceAssuranceBinding dlgBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dlg_zixunshi_service_assurance, null, false);
            // show() both creates and displays the dialog; the views are configured afterwards,
            // which works because they already belong to its content.
            AlertDialog dialog = (new AlertDialog.Builder(context)).setView(dlgBinding.getRoot()).show();
            RecyclerView recyclerView = dlgBinding.recyclerview;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "dlgBinding.recyclerview");
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView = dlgBinding.recyclerview;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "dlgBinding.recyclerview");
            // setAdapter triggers the adapter's onAttachedToRecyclerView, which loads its string
            // arrays before any row is counted or bound.
            recyclerView.setAdapter(new ZixunshiServiceAssuranceAdapter());
            TextView tvKefuqq = dlgBinding.tvKefuqq;
            Intrinsics.checkNotNullExpressionValue(tvKefuqq, "dlgBinding.tvKefuqq");
            // A fixed label prefix followed by the KEFU_QQ value read from PrefsHelper.
            tvKefuqq.setText("\u5ba2\u670dQQ\uff1a" + PrefsHelper.getConfig(SysConfigEnum.KEFU_QQ));
            ImageButton btnClose = dlgBinding.btnClose;
            Intrinsics.checkNotNullExpressionValue(btnClose, "dlgBinding.btnClose");
            // Each button gets its own dismiss handler that captures this dialog.
            ViewExt.onDebouncedClick(btnClose, 0L, new ServiceAssuranceDialog.Companion.DismissCloseListener(dialog), 1, null);
            Button btnIKnow = dlgBinding.btnIKnow;
            Intrinsics.checkNotNullExpressionValue(btnIKnow, "dlgBinding.btnIKnow");
            ViewExt.onDebouncedClick(btnIKnow, 0L, new ServiceAssuranceDialog.Companion.DismissConfirmListener(dialog), 1, null);
        }

        private Companion() {

        }

        /**
         * Click handler for btnIKnow that dismisses the captured dialog.
         */
        static final class DismissConfirmListener extends Lambda implements Function1 {
            final AlertDialog dialog;

            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                this.dialog.dismiss();
            }

            @Override
            public Object invoke(Object view) {
                this.onClick((View) view);
                return Unit.INSTANCE;
            }

            DismissConfirmListener(AlertDialog dialog) {
                super(1);
                this.dialog = dialog;
            }
        }

        /**
         * Click handler for btnClose; it does the same as DismissConfirmListener.
         */
        static final class DismissCloseListener extends Lambda implements Function1 {
            final AlertDialog dialog;

            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                this.dialog.dismiss();
            }

            @Override
            public Object invoke(Object view) {
                this.onClick((View) view);
                return Unit.INSTANCE;
            }

            DismissCloseListener(AlertDialog dialog) {
                super(1);
                this.dialog = dialog;
            }
        }

        /**
         * Public constructor taking a marker it ignores; it delegates to the private one and is
         * what the static field calls with null.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
