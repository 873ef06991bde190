/*
 * Holds a shared singleton instance and a default integer value of 1.
 */
package app.ticketing;

public final class Defaults {

    public static final Defaults INSTANCE = new Defaults();
    public static final int DEFAULT_VALUE = 1;

    private Defaults() {}
}
