/*
 * Zero-argument function returning PrefsHelper.isNotFree(), boxed by invoke; its shared INSTANCE
 * initializes MingxiangCategoryAdapter's lazy not-free flag.
 */
package com.solneto.mingxiang.ui.mingxiang;

import kotlin.jvm.internal.Lambda;
import unnamed.PrefsHelper;
import kotlin.jvm.functions.Function0;

final class NotFreeChecker extends Lambda implements Function0 {
    public static final NotFreeChecker INSTANCE = new NotFreeChecker();

    NotFreeChecker() {
        super(0);
    }

    public final boolean invoke_2() {
        return PrefsHelper.isNotFree();
    }

	@Override
	public Object invoke() {
		return invoke_2();
	}
    
}
