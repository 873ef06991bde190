/*
 * Holds one integer constant, idMain, assigned in a static block.
 */
package app.resid;

public final class ViewIds {
    public static final int idMain;
    static {

        idMain = 0x7f080384;
    }
}
