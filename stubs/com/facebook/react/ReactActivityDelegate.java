// Stand-in for React Native's ReactActivityDelegate: takes the application's instance manager and
// sets an empty root view, since no JavaScript component can render here.
package com.facebook.react;

import android.os.Bundle;
import android.widget.FrameLayout;

public class ReactActivityDelegate {
    private final ReactActivity activity;

    /**
     * The component name is ignored, whereas React Native's delegate keeps it and starts that
     * component in a ReactRootView.
     */
    public ReactActivityDelegate(ReactActivity activity, String mainComponentName) {
        this.activity = activity;
    }

    protected void onCreate(Bundle savedInstanceState) {
        ((ReactApplication) activity.getApplication()).getReactNativeHost().getReactInstanceManager();
        // No JavaScript application is started on the instance manager, unlike React Native's
        // delegate.
        activity.setContentView(new FrameLayout(activity));
    }
}
