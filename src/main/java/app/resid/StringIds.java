/*
 * Holds the stringStart and stringEnd integer constants, assigned in a static block.
 */
package app.resid;

public final class StringIds {

    public static final int stringStart;

    public static final int stringEnd;

    static {

        stringStart = 0x7f06010c;

        stringEnd = 0x7f060113;
    }
}
