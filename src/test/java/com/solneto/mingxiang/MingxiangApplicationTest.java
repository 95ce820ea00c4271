/*
 * Checks wiring done by the manifest's Application. Robolectric creates it for each test, so Koin
 * is already started when a test runs, and tearDown stops it for the next test. The second test
 * pins the base module's fixed id constants to this app's resources.
 */
package com.solneto.mingxiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solneto.xbqcore.ColorIds;
import com.solneto.xbqcore.DimenIds;
import com.solneto.xbqcore.StringIds;
import com.solneto.xbqcore.base.LoadingObserver;
import com.solneto.xbqcore.viewmodel.UserViewModel;
import com.xiwei.hesleep.R;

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
        // Resolving UserViewModel shows the base module is loaded.
        assertNotNull(KoinJavaComponent.get(UserViewModel.class));
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // The activity is passed as a definition parameter; assertSame shows the observer keeps
        // that very instance.
        LoadingObserver observer = KoinJavaComponent.get(LoadingObserver.class, null,
                () -> DefinitionParametersKt.parametersOf(activity));
        assertSame(activity, observer.getContext());
    }

    @Test
    public void baseModulesFixedIdsNameTheirResources() {
        // Each fixed id must equal the app's generated R id, so base-module code using the
        // constant reaches this app's resource.
        assertEquals(R.color.colorPrimary, ColorIds.primaryColor);
        assertEquals(R.color.colorAccent, ColorIds.accentColor);
        assertEquals(R.color.textColor, ColorIds.textColor);
        assertEquals(R.dimen.spacing_small, DimenIds.spacingSmall);
        assertEquals(R.dimen.spacing_large, DimenIds.spacingLarge);
        assertEquals(R.string.title_string, StringIds.titleString);
        assertEquals(R.string.hint_string, StringIds.hintString);
        assertEquals(R.string.error_string, StringIds.errorString);
    }
}
