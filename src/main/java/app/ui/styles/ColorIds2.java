/*
 * Holds two integer color identifiers as public compile-time constants.
 */
package app.ui.styles;

public final class ColorIds2 {
    public static final int primaryColorId = 2131099800;
    public static final int accentColorId = 2131099938;
}
