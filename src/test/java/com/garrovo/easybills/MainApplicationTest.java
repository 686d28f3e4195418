/*
 * Checks under Robolectric that the app starts and exposes its native modules. startApp builds
 * MainActivity and returns the React context of the running MainApplication. Each test fetches a
 * module by its registered name, AppInstallation or Pgw2c2p, and a RecordingPromise captures what
 * the module resolved.
 */
package com.garrovo.easybills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.RecordingPromise;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    private static ReactApplicationContext startApp() {
        Robolectric.buildActivity(MainActivity.class).setup();
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        return app.getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
    }

    @Test
    public void appStartsWithBootThemeAndRegistersTheAppModules() {
        // Builds a separate activity just to read its theme, apart from the one startApp builds.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(R.style.BootTheme, activity.getThemeResId());

        ReactApplicationContext context = startApp();
        assertTrue(context.getNativeModule("AppInstallation") instanceof AppInstallationModule);
        assertTrue(context.getNativeModule("Pgw2c2p") instanceof Pgw2c2pModule);
    }

    @Test
    public void isAppInstalledResolvesTrueOnlyForAnInstalledPackage() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.wallet";
        // The package is registered with the shadowed package manager before the module is fetched
        // or asked, so the first lookup already sees it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        AppInstallationModule module = (AppInstallationModule) startApp().getNativeModule("AppInstallation");

        RecordingPromise installed = new RecordingPromise();
        module.isAppInstalled("com.example.wallet", installed);
        assertEquals(true, installed.value);

        RecordingPromise unknown = new RecordingPromise();
        // A name that was never installed tests the false branch; without it, a module that always
        // resolved true would still pass.
        module.isAppInstalled("com.example.unknown", unknown);
        assertEquals(false, unknown.value);
    }
}
