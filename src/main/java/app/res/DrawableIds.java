/*
 * Groups four drawable resource ids as int constants, which are inlined wherever they are used.
 */
package app.res;

public final class DrawableIds {
    public static final int firstDrawable = 2131231233;
    public static final int secondDrawable = 2131231235;
    public static final int thirdDrawable = 2131231243;
    public static final int fourthDrawable = 2131231244;
}
