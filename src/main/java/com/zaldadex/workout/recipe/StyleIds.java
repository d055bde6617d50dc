/*
 * Holds four public static int identifiers. The fields are not final, so any code can change them
 * at run time.
 */
package com.zaldadex.workout.recipe;

public final class StyleIds {
  public static int styleIdA = 2131886827;
  public static int styleIdB = 2131886829;
  public static int styleIdC = 2131887258;
  public static int styleIdD = 2131887521;
}
