package com.solneto.mingxiang;

import android.content.ComponentCallbacks;

import unnamed.Function0;
import unnamed.ImageLoader;
import unnamed.Lambda;
import unnamed.Reflection;
import unnamed.mh1;
import unnamed.yf1;

/**
 * Deferred lookup of the ImageLoader instance for the given component. Qualifier and parameters
 * pass through unchanged; MainActivity passes null for both.
 */
public final class ImageLoaderProvider extends Lambda implements Function0 {
   final ComponentCallbacks $this_get;
   final mh1 $qualifier;
   final Function0 $parameters;

   public ImageLoaderProvider(ComponentCallbacks callbacks, mh1 qualifier, Function0 parameters) {
      super(0);
      this.$this_get = callbacks;
      this.$qualifier = qualifier;
      this.$parameters = parameters;
   }

   @Override
   public final Object invoke() {
      ComponentCallbacks callbacks = this.$this_get;
      // Each call resolves again; the Lazy wrapper in MainActivity is what keeps a single
      // instance.
      return yf1.a(callbacks).g().j().h(Reflection.b(ImageLoader.class), this.$qualifier, this.$parameters);
   }
}
