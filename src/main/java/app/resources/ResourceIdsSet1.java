/*
 * Holds three fixed int identifiers as public compile-time constants.
 */
package app.resources;

public final class ResourceIdsSet1 {
    public static final int firstId = 2131427330;

    public static final int secondId = 2131427380;

    public static final int thirdId = 2131427395;
}
