/*
 * Holds the layoutStart and layoutEnd integer constants, assigned in a static block.
 */
package app.resid;

public final class LayoutIds {
    public static final int layoutEnd;
    public static final int layoutStart;
    static {

        layoutStart = 0x7f040213;
        layoutEnd = 0x7f04021c;
    }
}
