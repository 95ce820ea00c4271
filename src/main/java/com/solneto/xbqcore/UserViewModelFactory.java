package com.solneto.xbqcore;

import com.solneto.xbqcore.viewmodel.UserViewModel;

import unnamed.Function2;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.kh1;
import unnamed.th1;

/**
 * Arity 2 matches Function2; both arguments are only null-checked and do not affect the result.
 */
final class UserViewModelFactory extends Lambda<UserViewModel> implements Function2<th1, kh1, UserViewModel> {
    public static final UserViewModelFactory INSTANCE = new UserViewModelFactory();

    UserViewModelFactory() {
        super(2);
    }

    @Override
    public final UserViewModel invoke(th1 receiver, kh1 it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // A new UserViewModel on every call; nothing is cached here.
        return new UserViewModel();
    }
}
