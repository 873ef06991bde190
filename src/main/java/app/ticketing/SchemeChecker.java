package app.ticketing;

/**
 * Checks whether a URI scheme is the app's own.
 */
@SuppressWarnings("PMD.UseUtilityClass")
public final class SchemeChecker {

    public static boolean isScheme(String scheme) {
        // Exact, case-sensitive match; null returns false.
        return "examplerailway".equals(scheme);
    }
}
