package app.ticketing;

/**
 * Checks whether the app is built for the brand named (its flavour, as BuildConfigProvider reads it).
 */
@SuppressWarnings("PMD.UseUtilityClass")
public final class SchemeChecker {

    public static boolean isScheme(String scheme) {
        // Exact, case-sensitive match; null returns false.
        return new app.config2.BuildConfigProvider().getFlavour().equals(scheme);
    }
}
