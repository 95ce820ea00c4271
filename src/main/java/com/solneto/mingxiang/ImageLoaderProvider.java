/*
 * Supplies the ImageLoader from the root scope of the Koin container reached through the given
 * ComponentCallbacks. MainActivity hands it to LazyKt.lazy, so the lookup runs on the first read
 * of its image loader.
 */
package com.solneto.mingxiang;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import unnamed.ImageLoader;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;
import org.koin.android.ext.android.ComponentCallbackExtKt;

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

   @Override
   public final Object invoke() {
      // The qualifier and parameters are forwarded as stored. MainActivity gives null for both, so
      // this requests the unqualified ImageLoader definition.
      return ComponentCallbackExtKt.getKoin(this.callbacks).get_scopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ImageLoader.class), this.qualifier, this.parameters);
   }
}
