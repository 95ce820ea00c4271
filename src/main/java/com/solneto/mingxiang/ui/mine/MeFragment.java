/*
 * Shows the user-center screen with the login state, the VIP label, the app name and icon, and
 * rows that open web pages or navigate to other destinations. refreshUserInfoView rewrites the
 * user id, VIP text and exit-button visibility from PrefsHelper; it runs on every onResume, after
 * an OK login result, after logout and from the VIP-recovery callback. onActivityCreated registers
 * the delete-result observer and then calls initViews. Account deletion starts at the confirm
 * dialog, passes through DeleteAccountClickListener into UserViewModel, and ends in that observer.
 * The static invoke helpers let the local listener classes call the private methods.
 */
package com.solneto.mingxiang.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.afollestad.mnmlscreenrecord.common.view.ViewExt;
import com.solneto.mingxiang.databinding.FragmentMeBinding;
import com.solneto.mingxiang.ui.common.LoginActivity;
import com.solneto.xbqcore.base.BaseFragment;
import com.solneto.xbqcore.constants.FeatureEnum;
import com.solneto.xbqcore.net.ApiResponse;
import com.solneto.xbqcore.net.common.vo.LoginVO;
import com.solneto.xbqcore.ui.WebviewActivity;
import com.solneto.xbqcore.view.CircleImageView;
import com.solneto.xbqcore.viewmodel.UserViewModel;
import com.xiwei.hesleep.R;

import java.util.HashMap;

import unnamed.ActionBarConfig;
import unnamed.AppInstallChecker;
import unnamed.RecoverVipUtilsKt;
import unnamed.FragmentActions;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import unnamed.LoadingDialog;
import unnamed.NavigationHelper;
import unnamed.PrefsHelper;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import unnamed.ToastUtils;
import kotlin.Unit;

/**
 * 我的
 */
public final class MeFragment extends BaseFragment<FragmentMeBinding> {
    /**
     * Property metadata for the lazily created userViewModel.
     */
    static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MeFragment.class), "userViewModel",
            "getUserViewModel()Lcom/solneto/xbqcore/viewmodel/UserViewModel;"))};
    /**
     * Lazily created map from view id to View, used by findCachedViewById.
     */
    private HashMap viewCache;
    /**
     * Request code for the login screen; onActivityResult compares against it before refreshing
     * the labels.
     */
    private final int loginRequestCode = 1000;
    /**
     * LazyThreadSafetyMode.NONE adds no synchronization, so the first getUserViewModel call is
     * expected on one thread, here the main thread.
     */
    private final Lazy userViewModelLazy;

    public MeFragment() {
        super(R.layout.fragment_me);
        // The Koin lookup is deferred until getUserViewModel is first called, with no qualifier
        // and no parameters.
        userViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new UserViewModelProvider(this, null, null));
    }

    /**
     * These static helpers only forward to the private method they name, so the local classes in
     * initViews and showRecoverVipDialog can reach them.
     */
    public static final void invokeRefreshUserInfo(MeFragment fragment) {
        fragment.refreshUserInfoView();
    }

    public static final void invokeShowDeleteAccountDialog(MeFragment fragment) {
        fragment.showDeleteAccountDialog();
    }

    public static final void invokeLogout(MeFragment fragment) {
        fragment.logout();
    }

    public static final void invokeStartLogin(MeFragment fragment) {
        fragment.startLogin();
    }

    public static final void invokeShowRecoverVipDialog(MeFragment fragment) {
        fragment.showRecoverVipDialog();
    }

    /**
     * 显示用户信息
     */
    private final void refreshUserInfoView() {
        TextView vipInfoView;
        String vipInfoString;
        // In the logged-in case the id comes from the stored LoginVO. The VIP label lists the
        // formatted features only when the MINGXIANG feature is present, and shows the plain-user
        // text otherwise.
        if (PrefsHelper.isLoggedIn() == true) {
            TextView userIdView = getViewBinding().userIdText;
            Intrinsics.checkNotNullExpressionValue(userIdView, "viewBinding.tvUserId");
            LoginVO loginData = PrefsHelper.getLoginData();
            Intrinsics.checkNotNullExpressionValue(loginData, "PrefsHelper.getLoginData()");
            userIdView.setText(loginData.getUserId());
            if (PrefsHelper.hasFeature(FeatureEnum.MINGXIANG)) {
                vipInfoView = getViewBinding().vipInfoText;
                Intrinsics.checkNotNullExpressionValue(vipInfoView, "viewBinding.tvVipInfo");
                vipInfoString = "VIP用户(" + PrefsHelper.getLoginData().formatFeatures() + ")";
            } else {
                vipInfoView = getViewBinding().vipInfoText;
                Intrinsics.checkNotNullExpressionValue(vipInfoView, "viewBinding.tvVipInfo");
                vipInfoString = "普通用户";
            }
        } else {
            // In the logged-out case the id text becomes the tap-to-log-in prompt and the VIP
            // label is blank; the click handler on userIdText checks the same login state.
            TextView userIdView = getViewBinding().userIdText;
            Intrinsics.checkNotNullExpressionValue(userIdView, "viewBinding.tvUserId");
            userIdView.setText("未登录,点击登录");
            vipInfoView = getViewBinding().vipInfoText;
            Intrinsics.checkNotNullExpressionValue(vipInfoView, "viewBinding.tvVipInfo");
            vipInfoString = "";
        }
        // Every branch assigns both vipInfoView and vipInfoString, so this single setText covers
        // all three cases.
        vipInfoView.setText(vipInfoString);

        // 未登录时隐藏退出按钮
        LinearLayout exitButtonWrapper = getViewBinding().exitButtonWrapper;
        Intrinsics.checkNotNullExpressionValue(exitButtonWrapper, "it.exitButtonWrapper");
        // GONE when logged out, VISIBLE when logged in.
        exitButtonWrapper.setVisibility(!PrefsHelper.isLoggedIn() ? View.GONE : View.VISIBLE);
    }

    /**
     * 显示注销用户对话框
     */
    private final void showDeleteAccountDialog() {
        // getContext is null while the fragment is detached; in that case no dialog is shown.
        Context context = this.getContext();
        if (context != null) {
            String message = getResources().getString(R.string.delete_acount_confirm_message);
            Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.st\u2026e_acount_confirm_message)");
            // The listener keeps this fragment so it can reach getUserViewModel once a password is
            // entered.
            LoadingDialog.showConfirmDialog(context, message, new DeleteAccountClickListener(context, this));
        }
    }

    private final void logout() {
        // The login state is cleared first so refreshUserInfoView shows the logged-out texts and
        // hides the exit button before the login screen opens. requireContext throws if the
        // fragment is detached.
        PrefsHelper.logout();
        this.refreshUserInfoView();
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        LoginActivity.Companion.start(context);
    }

    /**
     * Runs once per created view. The visibility of the recover-VIP row and back button is decided
     * only here, not in refreshUserInfoView (which sets the exit button's).
     */
    private final void initViews() {
        FragmentMeBinding binding = this.getViewBinding();
        // 应用名称
        TextView appNameView = binding.appNameText;
        Intrinsics.checkNotNullExpressionValue(appNameView, "it.tvAppName");
        appNameView.setText(String.valueOf(AppInstallChecker.getAppName()));

        // 恢复VIP状态
        RelativeLayout recoverVipView = binding.recoverVipLayout;
        Intrinsics.checkNotNullExpressionValue(recoverVipView, "it.llRecoverVip");
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // The recover-VIP row is bound through FragmentActions.bindClick with the activity, not
        // through onDebouncedClick like the other rows.
        final class OnRecoverVipClick extends Lambda implements Function0 {
            OnRecoverVipClick() {
                super(0);
            }

            public final void run() {
                MeFragment.invokeShowRecoverVipDialog(MeFragment.this);
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }
        }
        // The listener opens the recovery dialog, whose callback later refreshes the user info.
        FragmentActions.bindClick(recoverVipView, activity, new OnRecoverVipClick());

        // 隐私政策
        RelativeLayout privacyPolicyView = binding.privacyPolicyLayout;
        Intrinsics.checkNotNullExpressionValue(privacyPolicyView, "it.llPrivacyPolicy");
        final class OnPrivacyPolicyClick extends Lambda implements Function1 {
            OnPrivacyPolicyClick() {
                super(1);
            }

            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, "v");
                WebviewActivity.startPrivacyPolicy(MeFragment.this.getContext());
            }

            @Override
            public Object invoke(Object view) {
                onClick((View) view);
                return Unit.INSTANCE;
            }
        }
        ViewExt.onDebouncedClick(privacyPolicyView, 0L, new OnPrivacyPolicyClick(), 1, null);
        // 用户协议
        RelativeLayout userAgreementView = binding.userAgreementLayout;
        Intrinsics.checkNotNullExpressionValue(userAgreementView, "it.llUserAgreenment");
        final class OnUserAgreementClick extends Lambda implements Function1 {
            OnUserAgreementClick() {
                super(1);
            }

            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, "v");
                WebviewActivity.startUserAgreement(MeFragment.this.getContext());
            }

            @Override
            public Object invoke(Object view) {
                onClick((View) view);
                return Unit.INSTANCE;
            }
        }
        ViewExt.onDebouncedClick(userAgreementView, 0L, new OnUserAgreementClick(), 1, null);

        RelativeLayout aboutUsView = binding.aboutUsLayout;
        Intrinsics.checkNotNullExpressionValue(aboutUsView, "it.llAboutUs");
        final class OnAboutUsClick extends Lambda implements Function1 {
            OnAboutUsClick() {
                super(1);
            }

            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, "v");
                // Destinations are addressed by their navigation-graph ids.
                NavigationHelper.navigate(MeFragment.this, R.id.aboutFragment);
            }

            @Override
            public Object invoke(Object view) {
                onClick((View) view);
                return Unit.INSTANCE;
            }
        }
        ViewExt.onDebouncedClick(aboutUsView, 0L, new OnAboutUsClick(), 1, null);

        RelativeLayout knowledgeView = binding.mingxiangKnowledgeLayout;
        Intrinsics.checkNotNullExpressionValue(knowledgeView, "it.llMingxiangKnowledge");
        final class OnKnowledgeClick extends Lambda implements Function1 {
            OnKnowledgeClick() {
                super(1);
            }

            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, "v");
                NavigationHelper.navigate(MeFragment.this, R.id.knowledgesFragment);
            }

            @Override
            public Object invoke(Object view) {
                onClick((View) view);
                return Unit.INSTANCE;
            }
        }
        ViewExt.onDebouncedClick(knowledgeView, 0L, new OnKnowledgeClick(), 1, null);
        Button exitLoginButtonView = binding.exitLoginButton;
        Intrinsics.checkNotNullExpressionValue(exitLoginButtonView, "it.btnExitLogin");
        final class OnExitLoginClick extends Lambda implements Function1 {
            OnExitLoginClick() {
                super(1);
            }

            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // logout also starts LoginActivity, so this button leads straight to the login
                // screen.
                invokeLogout(MeFragment.this);
            }

            @Override
            public Object invoke(Object view) {
                onClick((View) view);
                return Unit.INSTANCE;
            }
        }
        ViewExt.onDebouncedClick(exitLoginButtonView, 0L, new OnExitLoginClick(), 1, null);
        TextView deleteAccountView = binding.deleteAccountText;
        Intrinsics.checkNotNullExpressionValue(deleteAccountView, "it.btnDeleteUserBySelf");
        final class OnDeleteAccountClick extends Lambda implements Function1 {
            OnDeleteAccountClick() {
                super(1);
            }

            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                invokeShowDeleteAccountDialog(MeFragment.this);
            }

            @Override
            public Object invoke(Object view) {
                onClick((View) view);
                return Unit.INSTANCE;
            }
        }
        ViewExt.onDebouncedClick(deleteAccountView, 0L, new OnDeleteAccountClick(), 1, null);
        RelativeLayout feedbackView = binding.feedbackLayout;
        Intrinsics.checkNotNullExpressionValue(feedbackView, "it.llFeedback");
        final class OnFeedbackClick extends Lambda implements Function1 {
            OnFeedbackClick() {
                super(1);
            }

            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                NavigationHelper.navigate(MeFragment.this, R.id.feedbackFragment);
            }

            @Override
            public Object invoke(Object view) {
                onClick((View) view);
                return Unit.INSTANCE;
            }
        }
        ViewExt.onDebouncedClick(feedbackView, 0L, new OnFeedbackClick(), 1, null);
        RelativeLayout favoriteView = binding.favoriteLayout;
        Intrinsics.checkNotNullExpressionValue(favoriteView, "it.llFavorite");
        final class OnFavoriteClick extends Lambda implements Function1 {
            OnFavoriteClick() {
                super(1);
            }

            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Unlike the other rows, the favorites navigation is wrapped as a callback and
                // handed to FragmentActions.runAfterCheck instead of running at once.
                final class OpenFavorites extends Lambda implements Function0 {
                    OpenFavorites() {
                        super(0);
                    }

                    public final void run() {
                        NavigationHelper.navigate(MeFragment.this, R.id.favoriteFragment);
                    }

                    @Override
                    public Object invoke() {
                        run();
                        return Unit.INSTANCE;
                    }
                }
                FragmentActions.runAfterCheck(MeFragment.this, new OpenFavorites());
            }

            @Override
            public Object invoke(Object view) {
                onClick((View) view);
                return Unit.INSTANCE;
            }
        }
        ViewExt.onDebouncedClick(favoriteView, 0L, new OnFavoriteClick(), 1, null);
        RelativeLayout changePasswordView = binding.changePasswordLayout;
        Intrinsics.checkNotNullExpressionValue(changePasswordView, "it.llChangePassword");
        final class OnChangePasswordClick extends Lambda implements Function1 {
            OnChangePasswordClick() {
                super(1);
            }

            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                NavigationHelper.navigate(MeFragment.this, R.id.changePasswordFragment);
            }

            @Override
            public Object invoke(Object view) {
                onClick((View) view);
                return Unit.INSTANCE;
            }
        }
        ViewExt.onDebouncedClick(changePasswordView, 0L, new OnChangePasswordClick(), 1, null);
        CircleImageView appIconView = binding.appIconView;
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // ApplicationInfo.icon is the application's manifest icon resource, so this image follows
        // the app icon without naming a drawable here.
        appIconView.setImageResource(context.getApplicationInfo().icon);
        RelativeLayout recoverVipLayout = binding.recoverVipLayout;
        Intrinsics.checkNotNullExpressionValue(recoverVipLayout, "it.llRecoverVip");
        // 8 is View.GONE and 0 is View.VISIBLE, so the row is hidden whenever shouldHideRecoverVip
        // returns true.
        recoverVipLayout.setVisibility(PrefsHelper.shouldHideRecoverVip() ? 8 : 0);
        ImageButton backButton = binding.actionbarBinding.btnBack;
        Intrinsics.checkNotNullExpressionValue(backButton, "it.actionbar.btnBack");
        final class OnBackClick extends Lambda implements Function1 {
            OnBackClick() {
                super(1);
            }

            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // navigateUp moves up in the NavController found from this fragment's nearest
                // NavHostFragment.
                NavHostFragment.findNavController(MeFragment.this).navigateUp();
            }

            @Override
            public Object invoke(Object view) {
                onClick((View) view);
                return Unit.INSTANCE;
            }
        }
        ViewExt.onDebouncedClick(backButton, 0L, new OnBackClick(), 1, null);
        // This is the same btnBack whose click was just set; ActionBarConfig decides whether it
        // shows at all.
        ImageButton backButtonView = binding.actionbarBinding.btnBack;
        Intrinsics.checkNotNullExpressionValue(backButtonView, "it.actionbar.btnBack");
        backButtonView.setVisibility(ActionBarConfig.INSTANCE.hideBackButton() ? View.GONE : View.VISIBLE);
        // 用户中心
        binding.actionbarBinding.tvTitle.setText(R.string.user_center);

        // The "tap to log in" text opens the login screen; a logged-in user id does nothing.
        ViewExt.onDebouncedClick(binding.userIdText, 0L, it -> {
            if (!PrefsHelper.isLoggedIn()) {
                invokeStartLogin(MeFragment.this);
            }
            return Unit.INSTANCE;
        }, 1, null);
    }

    private final void startLogin() {
        // Passing the fragment with loginRequestCode lets onActivityResult recognise the login
        // result and refresh the labels.
        LoginActivity.Companion.startForResult(this, this.loginRequestCode);
    }

    private final void showRecoverVipDialog() {
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        final class OnVipRecovered extends Lambda implements Function0 {
            OnVipRecovered() {
                super(0);
            }

            public final void run() {
                MeFragment.invokeRefreshUserInfo(MeFragment.this);
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }
        }
        // A recovery can change the features that refreshUserInfoView reads, so the callback
        // redraws the labels.
        RecoverVipUtilsKt.showRecoverVipDialog(activity, new OnVipRecovered());
    }

    @Override
    public void clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public View findCachedViewById(int viewId) {
        // The map is created on first lookup, and onDestroyView empties it.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // viewId is boxed to an Integer key.
        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            View rootView = this.getView();
            // With no view (before onCreateView or after onDestroyView) the method returns null
            // and caches nothing.
            if (rootView == null) {
                return null;
            }

            // A null findViewById result is stored too, but get then returns null again, so the
            // next call repeats the search. For example, an id absent from the layout is looked up
            // on every call.
            view = rootView.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    public final UserViewModel getUserViewModel() {
        // The first call runs UserViewModelProvider, and later calls return the instance the Lazy
        // already holds.
        return (UserViewModel) this.userViewModelLazy.getValue();
    }

    public final void observeDeleteAccountResult() {
        // Observing with the view lifecycle owner removes this observer when the view is
        // destroyed, so a recreated view gets a fresh one from onActivityCreated.
        this.getUserViewModel().deleteResult.observe(this.getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public final void onChanged(ApiResponse it) {
                // On success the login screen is opened through startForResult, so a finished
                // login refreshes this screen through onActivityResult. On failure the response
                // message is appended to the toast.
                if (it.success()) {
                    ToastUtils.show("成功注销账号");
                    invokeStartLogin(MeFragment.this);
                } else {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    ToastUtils.show("注销失败，" + it.getMessage());
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The observer is registered before initViews, and both rely on the view that exists by
        // this callback.
        this.observeDeleteAccountResult();
        this.initViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled login leaves the view as it is until the next onResume.
        if (requestCode == this.loginRequestCode && resultCode == Activity.RESULT_OK) {
            this.refreshUserInfoView();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache here keeps findCachedViewById from returning views of the destroyed
        // hierarchy.
        this.clearFindViewByIdCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume picks up login changes made on other screens, such as the
        // LoginActivity opened by logout.
        this.refreshUserInfoView();
    }
}
