package com.solneto.mingxiang;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solneto.xbqcore.base.LoadingObserver;
import com.solneto.xbqcore.viewmodel.UserViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.koin.core.parameter.DefinitionParametersKt;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MingxiangApplicationTest {
    @After
    public void tearDown() {
        ContextFunctionsKt.stopKoin();
    }

    @Test
    public void manifestApplicationStartsKoinWithTheBaseModule() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MingxiangApplication);
        assertNotNull(KoinJavaComponent.get(UserViewModel.class));
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        LoadingObserver observer = KoinJavaComponent.get(LoadingObserver.class, null,
                () -> DefinitionParametersKt.parametersOf(activity));
        assertSame(activity, observer.getContext());
    }
}
