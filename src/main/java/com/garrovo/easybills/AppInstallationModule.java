/*
 * Exposes to JavaScript, under the module name "AppInstallation", a check of whether a package
 * name is installed on the device. The answer comes back by resolving the promise with true or
 * false, and a failed lookup also resolves false rather than rejecting.
 */
package com.garrovo.easybills;

import android.content.Context;
import android.content.pm.PackageManager;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class AppInstallationModule extends ReactContextBaseJavaModule {
  public static final String NAME = "AppInstallation";
  /**
   * Set once in the constructor from the React context's application context, and used only to
   * reach the package manager.
   */
  Context appContext;
  public AppInstallationModule(ReactApplicationContext reactContext) {
    super(reactContext);
    appContext = reactContext.getApplicationContext();
  }

  @Override
  public String getName() {
    return NAME;
  }

  @ReactMethod
  public void isAppInstalled(String packageName, Promise promise) {
    PackageManager pm = appContext.getPackageManager();

      try {
        // Throws when no package with this name is installed
        pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        promise.resolve(true);
      } catch (Exception e) {
        System.out.println("Loi"+ e);
        promise.resolve(false);
      }
  }
}
