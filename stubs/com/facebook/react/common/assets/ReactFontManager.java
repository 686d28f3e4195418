// Stand-in for React Native's ReactFontManager: keeps the app's custom typefaces under their font
// family names.
package com.facebook.react.common.assets;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import java.util.HashMap;
import java.util.Map;

public final class ReactFontManager {
  private static final ReactFontManager INSTANCE = new ReactFontManager();

  private final Map<String, Typeface> fonts = new HashMap<>();

  private ReactFontManager() {
  }

  public static ReactFontManager getInstance() {
    return INSTANCE;
  }

  public void addCustomFont(Context context, String fontFamily, int fontResId) {
    // Stored but never read here; React Native looks them up when rendering text.
    fonts.put(fontFamily, ResourcesCompat.getFont(context, fontResId));
  }
}
