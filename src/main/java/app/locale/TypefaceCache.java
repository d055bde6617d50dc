/*
 * Lazily creates and caches two typefaces loaded from font files behind one shared instance. Each
 * getter loads its font on first use and falls back to Typeface.DEFAULT if loading throws. The
 * fallback is cached as well, so the file is not tried again.
 */
package app.locale;

import android.graphics.Typeface;

import app.resource2.StringDecoder;

public class TypefaceCache {

  private static TypefaceCache instance = null;

  private Typeface primaryTypeface;
  private Typeface secondaryTypeface;

  /**
   * Synchronized so that only one instance is made. The typeface getters are not synchronized, so
   * first calls on two threads may each load the file.
   */
  public static synchronized TypefaceCache getInstance() {
    if (instance == null) {
      instance = new TypefaceCache();
    }
    return instance;
  }

  public Typeface getSecondaryTypeface() {
    if (secondaryTypeface == null) {
      try {
        secondaryTypeface = Typeface.createFromFile(StringDecoder.decode(
            "",
            ""));
      } catch (Exception e) {
        secondaryTypeface = Typeface.DEFAULT;
      }
    }
    return secondaryTypeface;
  }

  public Typeface getPrimaryTypeface() {
    if (primaryTypeface == null) {
      try {
        primaryTypeface = Typeface.createFromFile(StringDecoder.decode(
            "",
            ""));
      } catch (Exception e) {
        primaryTypeface = Typeface.DEFAULT;
      }
    }
    return primaryTypeface;
  }
}
