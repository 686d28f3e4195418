/*
 * Builds the React Native host for the app. It names "index" as the JavaScript entry module, turns
 * developer support off and enables Hermes. It registers two hand-written packages after the
 * autolinked ones. onCreate registers two bundled fonts under family names JavaScript styles can
 * refer to, then initialises SoLoader and Flipper with the host's instance manager.
 */
package com.garrovo.easybills;

import android.app.Application;

import com.facebook.react.PackageList;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactHost;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.common.assets.ReactFontManager;
import com.facebook.react.defaults.DefaultReactHost;
import com.facebook.react.defaults.DefaultReactNativeHost;
import com.facebook.react.flipper.ReactNativeFlipper;
import com.facebook.soloader.SoLoader;

import java.util.ArrayList;
import java.util.List;

public final class MainApplication extends Application implements ReactApplication {

  private final ReactNativeHost reactNativeHost =
      new DefaultReactNativeHost(this) {
        @Override
        protected String getJSMainModuleName() {
          return "index";
        }

        @Override
        public boolean getUseDeveloperSupport() {
          return false;
        }

        private final boolean hermesEnabled = true;
        // Nothing in this class assigns it, so it keeps Java's default false and isNewArchEnabled
        // reports false.
        private boolean newArchEnabled;
          @Override
          protected Boolean isHermesEnabled() {
            return hermesEnabled;
          }

          @Override
          protected boolean isNewArchEnabled() {
            return newArchEnabled;
          }

        @Override
          protected List<ReactPackage> getPackages() {
              // PackageList returns an ArrayList that can be added to, so RNRsaPackage and
              // AppInstallationPackage are appended after the autolinked packages.
              ArrayList<ReactPackage> packages = new PackageList(this).getPackages();
              packages.add(new RNRsaPackage());
              packages.add(new AppInstallationPackage());
              return packages;
          }

      };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return reactNativeHost;
  }

  @Override
  public ReactHost getReactHost() {
      return DefaultReactHost.getDefaultReactHost(getApplicationContext(), getReactNativeHost());
  }

  @Override
  public void onCreate() {
    super.onCreate();
    ReactFontManager.getInstance().addCustomFont(this, "Open Sans", R.font.open_sans);
    ReactFontManager.getInstance().addCustomFont(this, "Rawson", R.font.rawson);
      // The second argument, false, tells SoLoader the native code is not delivered as an
      // exopackage.
      SoLoader.init(this, false);
    ReactNativeFlipper.initializeFlipper(this, getReactNativeHost().getReactInstanceManager());
  }
}
