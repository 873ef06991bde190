package smartcard2;

/**
 * Writes the presentation field of SmartcardDialogFragment directly, so that field must not be
 * private.
 */
public final class DeliveryView_MembersInjector implements dagger.MembersInjector<SmartcardDialogFragment>{
    public static void injectDelegate(SmartcardDialogFragment instance, SmartcardPresentation delegate) {
        instance.presentation =
                delegate;
    }
}
