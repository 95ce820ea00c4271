/*
 * Builds the navigation destination ids that MainActivity treats as home pages when handling back
 * presses. When AppConfig enables tabs there are three ids; otherwise the list holds only
 * R.id.mingxiangHomeFragment.
 */
package com.solneto.mingxiang;

import com.xiwei.hesleep.R;

import java.util.ArrayList;

import unnamed.AppConfig;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class HomeIdsProvider extends Lambda<ArrayList<Integer>> implements Function0<ArrayList<Integer>> {
   public static final HomeIdsProvider INSTANCE = new HomeIdsProvider();

   HomeIdsProvider() {
      super(0);
   }

   @Override
   public final ArrayList<Integer> invoke() {
      // The flag is read on each invoke. MainActivity keeps the result in a lazy, so there the
      // list reflects the flag at first use.
      boolean tabsEnabled = AppConfig.INSTANCE.isTabsEnabled();
      Integer homeId = R.id.mingxiangHomeFragment;
      if (tabsEnabled) {
         return CollectionsKt.arrayListOf(new Integer[]{homeId, R.id.zixunshiListFragment, R.id.meFragment});
      }
      return CollectionsKt.arrayListOf(new Integer[]{homeId});
   }
}
