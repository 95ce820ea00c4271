/*
 * Screen for changing the user's password. Three text fields are read, trimmed and validated in
 * order, and only a form that passes is sent as a change request through the UserViewModel tied to
 * this fragment. The result of that request arrives through LiveData observed in
 * onActivityCreated, which toasts either a success text or the server's message. Sending and
 * reporting are therefore split across two methods that share one view-model instance. Found views
 * are cached in a map that onDestroyView clears, and the back button navigates up the navigation
 * graph.
 */
package com.solneto.mingxiang.ui.common;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.navigation.fragment.NavHostFragment;

import com.afollestad.mnmlscreenrecord.common.view.ViewExt;
import com.solneto.mingxiang.databinding.CmFragmentChangePasswordBinding;
import com.solneto.xbqcore.base.BaseFragment;
import com.solneto.xbqcore.viewmodel.UserViewModel;
import com.xiwei.hesleep.R;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;
import kotlin.text.StringsKt;
import unnamed.ToastUtils;
import kotlin.Unit;

public final class ChangePasswordFragment extends BaseFragment<CmFragmentChangePasswordBinding> {
	/**
	 * Created lazily on the first lookup and keyed by view id. It is emptied when the view is
	 * destroyed, so no view from an old hierarchy is handed out.
	 */
	private HashMap viewCache;
	public ChangePasswordFragment() {
		super(R.layout.cm_fragment_change_password);
	}

	@Override
	public void clearFindViewByIdCache() {
		HashMap cache = this.viewCache;
		if (cache != null) {
			cache.clear();
		}

	}

	@Override
	public View findCachedViewById(int id) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}

		View view = (View)this.viewCache.get(id);
		if (view == null) {
			View root = this.getView();
			// Returns null without caching when the fragment has no view, for example before
			// onCreateView or after onDestroyView.
			if (root == null) {
				return null;
			}

			view = root.findViewById(id);
			this.viewCache.put(id, view);
		}

		return view;
	}

	/**
	 * Checks run in a fixed order: old is non-empty, new is non-empty, confirm is non-empty, then
	 * new equals confirm. When every check passes, the change is sent to the server with the old
	 * password, and the server's answer is shown by the observer set in onActivityCreated.
	 */
	public final void changePassword() {
		EditText oldPasswordInput = this.getViewBinding().etOldPassword;
		Intrinsics.checkNotNullExpressionValue(oldPasswordInput, "viewBinding.etOldPassword");
		Editable text = oldPasswordInput.getText();
		Intrinsics.checkNotNullExpressionValue(text, "viewBinding.etOldPassword.text");
		// Trimming makes a field of only spaces count as empty, so " abc " is sent as "abc". The
		// new and confirm values are also compared after trimming.
		CharSequence oldPassword = StringsKt.trim(text).toString();
		EditText newPasswordInput = this.getViewBinding().etNewPassword;
		Intrinsics.checkNotNullExpressionValue(newPasswordInput, "viewBinding.etNewPassword");
		text = newPasswordInput.getText();
		Intrinsics.checkNotNullExpressionValue(text, "viewBinding.etNewPassword.text");
		String newPassword = StringsKt.trim(text).toString();
		EditText confirmPasswordInput = this.getViewBinding().etConfirmPassword;
		Intrinsics.checkNotNullExpressionValue(confirmPasswordInput, "viewBinding.etConfirmPassword");
		text = confirmPasswordInput.getText();
		Intrinsics.checkNotNullExpressionValue(text, "viewBinding.etConfirmPassword.text");
		String confirmPassword = StringsKt.trim(text).toString();
		int messageId;
		if (oldPassword.length() == 0) {
			messageId = R.string.password_cannot_be_empty;
		} else if (newPassword.length() == 0) {
			messageId = R.string.new_password_cannot_be_empty;
		} else if (confirmPassword.length() == 0) {
			messageId = R.string.confirm_password_cannot_be_empty;
		} else {
			// Plain string equality, so "Abc" and "abc" count as different and show the mismatch
			// toast.
			if (newPassword.equals(confirmPassword)) {
				getUserViewModel().requestChangePassword(oldPassword.toString(), newPassword);
				// Returns before the toast; on this path the only feedback comes from the
				// changePasswordResult observer.
				return;
			}

			messageId = R.string.twice_password_is_not_the_same;
		}

		ToastUtils.show(messageId);
	}

	/**
	 * Koin resolves the view model from this fragment's ViewModelStore, so every call returns the
	 * same instance. That lets changePassword and the observer share one result stream.
	 */
	private UserViewModel getUserViewModel() {
		return (UserViewModel) ViewModelStoreOwnerExtKt.getViewModel(this, Reflection.getOrCreateKotlinClass(UserViewModel.class), null, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Bound to the view lifecycle owner, so results stop showing once the view is destroyed,
		// and a recreated view gets a fresh observer.
		getUserViewModel().changePasswordResult.observe(getViewLifecycleOwner(),
				it -> ToastUtils.show(it.success() ? "密码修改成功" : it.getMessage()));
		ImageButton backButton = this.getViewBinding().actionbar.btnBack;
		Intrinsics.checkNotNullExpressionValue(backButton, "viewBinding.actionbar.btnBack");
		// Function object that the click helper calls with the clicked view; invoke adapts it to
		// the untyped Function1 signature.
		final class BackClickAction extends Lambda implements Function1 {
			BackClickAction() {
				super(1);
			}

			public final void onClick(View it) {
				Intrinsics.checkNotNullParameter(it, "it");
				// Pops this screen off the navigation back stack.
				NavHostFragment.findNavController(ChangePasswordFragment.this).navigateUp();
			}

			@Override
			public Object invoke(Object view) {
				this.onClick((View)view);
				return Unit.INSTANCE;
			}
		}
		ViewExt.onDebouncedClick(backButton, 0L, new BackClickAction(), 1, null);
		Button changeButton = this.getViewBinding().btnChangePassword;
		Intrinsics.checkNotNullExpressionValue(changeButton, "viewBinding.btnChangePassword");
		final class ChangePasswordClickAction extends Lambda implements Function1 {
			ChangePasswordClickAction() {
				super(1);
			}

			public final void onClick(View it) {
				Intrinsics.checkNotNullParameter(it, "it");
				// Runs the full validation on every tap; nothing is sent unless all checks pass.
				ChangePasswordFragment.this.changePassword();
			}

			@Override
			public Object invoke(Object view) {
				this.onClick((View)view);
				return Unit.INSTANCE;
			}
		}
		ViewExt.onDebouncedClick(changeButton, 0L, new ChangePasswordClickAction(), 1, null);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Drops the cached views together with the destroyed view hierarchy.
		this.clearFindViewByIdCache();
	}
}
