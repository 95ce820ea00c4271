/*
 * Fills the about screen once the host activity is created: the app icon and label from the
 * application info, a description with its placeholder replaced, the customer-service QQ from
 * stored config, and the version name. It also wires back navigation, opens the developer info
 * screen when the icon is tapped, and loads a banner ad. Every value is read once during this
 * setup.
 */
package com.solneto.mingxiang.ui.mine;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.navigation.fragment.NavHostFragment;

import com.afollestad.mnmlscreenrecord.common.view.ViewExt;
import com.solneto.mingxiang.databinding.FragmentAboutBinding;
import com.solneto.xbqcore.base.BaseFragment;
import com.solneto.xbqcore.constants.SysConfigEnum;
import com.xiwei.hesleep.R;

import unnamed.AppInstallChecker;
import unnamed.PrefsHelper;
import kotlin.text.StringsKt;
import kotlin.Unit;
import unnamed.ViewUtils;

/**
 * 关于 APP
 */
public final class AboutFragment extends BaseFragment<FragmentAboutBinding> {
   public AboutFragment() {
      super(R.layout.fragment_about);
   }

   @Override
   public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);

      final FragmentAboutBinding viewBinding = getViewBinding();

      // 设置应用图标
      viewBinding.tvAppIcon.setImageResource(requireContext().getApplicationInfo().icon);

      // 设置描述
      final String appName = requireContext()
         .getApplicationInfo()
         .loadLabel(requireContext().getPackageManager())
         .toString();
      String descText = getResources().getString(R.string.app_description);
      // Case-sensitive replacement of every "APP_NAME" in the resource text; for example "APP_NAME
      // helps you sleep" with label "X" becomes "X helps you sleep".
      descText = StringsKt.replace(descText, "APP_NAME", appName, false);
      viewBinding.tvAppDesc.setText(descText);

      viewBinding.tvKefuqq.setText("客服QQ：" + PrefsHelper.getString(SysConfigEnum.KEFU_QQ));

      // 设置应用版本号
      viewBinding.tvAppVersion.setText("版本号：V" + AppInstallChecker.getPackageInfo().versionName);

      // 返回按钮
      ViewExt.onDebouncedClick(viewBinding.actionbar.btnBack, 0L, it -> {
         // navigateUp pops to the previous destination in the navigation graph; returning Unit
         // satisfies the Kotlin function type.
         NavHostFragment.findNavController(this).navigateUp();
         return Unit.INSTANCE;
      }, 1, null);
      viewBinding.actionbar.tvTitle.setText(R.string.about);

      // 点击应用图标后跳转到开发者信息页面
      ViewUtils.setOnClick(viewBinding.tvAppIcon, DevInfoClickHandler.INSTANCE);

      viewBinding.bannerView.loadAd(requireActivity());
   }
}
