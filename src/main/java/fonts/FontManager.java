package fonts;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the app's custom typefaces under their font family names.
 */
public final class FontManager {
  private static final FontManager INSTANCE = new FontManager();

  private final Map<String, Typeface> fonts = new HashMap<>();

  private FontManager() {
  }

  public static FontManager getInstance() {
    return INSTANCE;
  }

  public void addCustomFont(Context context, String fontFamily, int fontResId) {
    fonts.put(fontFamily, ResourcesCompat.getFont(context, fontResId));
  }
}
