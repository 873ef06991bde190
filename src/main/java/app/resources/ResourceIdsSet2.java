/*
 * Holds one fixed int identifier as a public compile-time constant.
 */
package app.resources;

public final class ResourceIdsSet2 {
    public static final int singleId = 2131820553;
}
