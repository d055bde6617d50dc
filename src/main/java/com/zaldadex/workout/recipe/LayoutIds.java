/*
 * Holds public static int identifiers under one class. The fields are not final, so callers read
 * the current values, which may be reassigned.
 */
package com.zaldadex.workout.recipe;

public final class LayoutIds {
  public static int layoutIdA = 2131558884;
  public static int layoutIdB = 2131558887;
  public static int layoutIdC = 2131558888;
  public static int layoutIdD = 2131558892;
  public static int layoutIdE = 2131558893;
}
