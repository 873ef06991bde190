package app.listitem.defaults;

/**
 * Holds a single factory method for default parameters.
 */
public final class DefaultListItemFactory {
    // Builds the parameters with the constructor's default values.
    public static final DefinitionParameters create() {
        // Passes null, 1 and null as the three parameter values.
        return new DefinitionParameters(null, 1, null);
    }
}
