// Stand-in for the desktop debugger connection: developer support is off in MainApplication, so it
// connects nothing.
package devtools;

import android.content.Context;

import com.facebook.react.ReactInstanceManager;

public final class DevTools {
    private DevTools() {
    }

    public static void initialize(Context context, ReactInstanceManager reactInstanceManager) {
    }
}
