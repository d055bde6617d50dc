/*
 * Holds one public static, non-final integer id as a hard-coded literal, not read from an R class.
 */
package app.resource2;

public final class SingleResourceId {
    public static int resourceIdSingle = 2131623937;
}
