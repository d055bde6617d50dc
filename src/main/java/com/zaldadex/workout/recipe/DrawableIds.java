/*
 * Holds a set of public static int identifiers under one class. The fields are not final, so any
 * code can reassign them at run time.
 */
package com.zaldadex.workout.recipe;

public final class DrawableIds {
  public static int drawableIdA = 2131231850;
  public static int drawableIdB = 2131231851;
  public static int drawableIdC = 2131231852;
  public static int drawableIdD = 2131231853;
  public static int drawableIdE = 2131231855;
  public static int drawableIdF = 2131231858;
}
