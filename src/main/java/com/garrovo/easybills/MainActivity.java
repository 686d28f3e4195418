package com.garrovo.easybills;

import android.os.Bundle;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.defaults.DefaultReactActivityDelegate;
import com.zoontek.rnbootsplash.RNBootSplash;

public final class MainActivity extends ReactActivity {

  /**
   * Returns the name of the main component registered from JavaScript. This is used to schedule
   * rendering of the component. e.g. "easyBills"
   */
  @Override
  protected String getMainComponentName() {
    return "easyBills";
  }

  /**
   * Returns the instance of the {@link ReactActivityDelegate}. We use {@link
   * DefaultReactActivityDelegate} which allows you to enable New Architecture with a single boolean
   * flags {@link com.facebook.react.defaults.DefaultNewArchitectureEntryPoint#getFabricEnabled()}
   */
  @Override
  protected ReactActivityDelegate createReactActivityDelegate() {
    return new DefaultReactActivityDelegate(this, getMainComponentName(), com.facebook.react.defaults.DefaultNewArchitectureEntryPoint.getFabricEnabled());
  }
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Runs before super.onCreate so the boot splash theme is set before the activity's window and
    // React view are created.
    RNBootSplash.init(this, R.style.BootTheme);
    // Passing null instead of savedInstanceState means the activity never restores saved view
    // state, even when recreated after process death.
    super.onCreate(null);
  }
}
