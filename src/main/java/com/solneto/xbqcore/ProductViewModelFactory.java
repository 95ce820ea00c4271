package com.solneto.xbqcore;

import com.solneto.xbqcore.viewmodel.ProductViewModel;

import unnamed.Function2;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.kh1;
import unnamed.th1;

/**
 * Arity 2 matches Function2; neither argument is used beyond its null check.
 */
final class ProductViewModelFactory extends Lambda<ProductViewModel> implements Function2<th1, kh1, ProductViewModel> {
    public static final ProductViewModelFactory INSTANCE = new ProductViewModelFactory();

    ProductViewModelFactory() {
        super(2);
    }

    @Override
    public final ProductViewModel invoke(th1 receiver, kh1 it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Each call yields a fresh ProductViewModel, so callers never share one through this
        // factory.
        return new ProductViewModel();
    }
}
