/*
 * Supplies an ImageLoader on demand as a Kotlin Function0 for a lazy property. Each invoke finds
 * the Koin instance through the stored ComponentCallbacks and resolves ImageLoader from its root
 * scope with the stored qualifier and parameters. When both are null, the default definition is
 * used, and Koin throws if none is declared.
 */
package com.solneto.mingxiang.ui.mine;

import android.content.ComponentCallbacks;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function0;
import unnamed.ImageLoader;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import kotlin.jvm.internal.Lambda;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.internal.Reflection;

public final class ImageLoaderProvider extends Lambda implements Function0 {
   final ComponentCallbacks callbacks;
   final Qualifier qualifier;
   final Function0 parameters;

   public ImageLoaderProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
      super(0);
      this.callbacks = callbacks;
      this.qualifier = qualifier;
      this.parameters = parameters;
   }

   @NonNull
   @Override
   public final Object invoke() {
      return ComponentCallbackExtKt.getKoin(this.callbacks).get_scopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ImageLoader.class), this.qualifier, this.parameters);
   }
}
