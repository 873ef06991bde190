package app.listitem.defaults;

/**
 * Holds a single factory method for default parameters.
 */
public final class DefaultListItemFactory {
    // Builds the parameters with the constructor's default values.
    public static final DefinitionParameters create() {
        // An empty list, the constructor's default.
        return new DefinitionParameters(new java.util.ArrayList<>());
    }
}
