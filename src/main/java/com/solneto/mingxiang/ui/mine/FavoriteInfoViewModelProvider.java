/*
 * Supplies FavoriteInfoViewModel on demand as a Kotlin Function0 for a lazy property. Each invoke
 * asks Koin's getViewModel for that class on the stored ViewModelStoreOwner, with the stored
 * qualifier and parameters. The instance is therefore held in the owner's ViewModelStore, and
 * later calls for the same owner return the existing view model.
 */
package com.solneto.mingxiang.ui.mine;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import com.solneto.mingxiang.domain.viewmodel.FavoriteInfoViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.internal.Reflection;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

public final class FavoriteInfoViewModelProvider extends Lambda implements Function0 {
   final ViewModelStoreOwner owner;
   final Qualifier qualifier;
   final Function0 parameters;

   public FavoriteInfoViewModelProvider(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
      super(0);
      this.owner = owner;
      this.qualifier = qualifier;
      this.parameters = parameters;
   }

   @NonNull
   @Override
   public final ViewModel invoke() {
      return ViewModelStoreOwnerExtKt.getViewModel(this.owner, Reflection.getOrCreateKotlinClass(FavoriteInfoViewModel.class), this.qualifier, this.parameters);
   }
}
