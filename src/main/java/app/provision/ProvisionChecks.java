/*
 * Static null-check helper for provision factories, which cannot be instantiated.
 */
package app.provision;

/**
 * The check of the provision factories: a provider method that is not nullable may not return null.
 */
public final class ProvisionChecks {

    private ProvisionChecks() {
    }

    /**
     * The argument is returned unchanged when it is non-null, so the check can wrap a provider's
     * return expression inline. Null throws a NullPointerException with the given message.
     */
    public static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }
}
