/*
 * Groups four style resource ids as int constants, which are inlined wherever they are used.
 */
package app.res;

public final class StyleIds {
    public static final int firstStyle = 2131886763;
    public static final int secondStyle = 2131886764;
    public static final int thirdStyle = 2131886766;
    public static final int fourthStyle = 2131886765;
}
