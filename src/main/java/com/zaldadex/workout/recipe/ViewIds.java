/*
 * Holds public static int identifiers named viewIdA through viewIdZ, plus viewIdBigA and
 * viewIdBigB. The fields are not final, so callers see whatever value was last assigned. The
 * values rise in the order the fields are declared but skip some numbers, so an identifier cannot
 * be computed from a neighbour by adding one.
 */
package com.zaldadex.workout.recipe;

public final class ViewIds {
  public static int viewIdA = 2131362019;
  public static int viewIdB = 2131362038;
  public static int viewIdC = 2131363220;
  public static int viewIdD = 2131363226;
  public static int viewIdE = 2131363227;
  public static int viewIdF = 2131363228;
  public static int viewIdG = 2131363230;
  public static int viewIdH = 2131363231;
  public static int viewIdI = 2131363232;
  public static int viewIdJ = 2131363234;
  public static int viewIdK = 2131363235;
  public static int viewIdL = 2131363236;
  public static int viewIdM = 2131363237;
  public static int viewIdN = 2131363239;
  public static int viewIdO = 2131363240;
  public static int viewIdP = 2131363241;
  public static int viewIdQ = 2131363242;
  public static int viewIdR = 2131363243;
  public static int viewIdS = 2131363244;
  public static int viewIdT = 2131363245;
  public static int viewIdU = 2131363246;
  public static int viewIdV = 2131363249;
  public static int viewIdW = 2131363250;
  public static int viewIdX = 2131363251;
  public static int viewIdY = 2131363252;
  public static int viewIdZ = 2131363253;

  /**
   * After viewIdZ the naming continues with viewIdBigA and viewIdBigB, and viewIdBigB's value
   * jumps far beyond the rest.
   */
  public static int viewIdBigA = 2131363254;

  public static int viewIdBigB = 2131363756;
}
