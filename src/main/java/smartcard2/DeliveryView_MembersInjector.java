/*
 * Assigns a SmartcardPresentation straight to the fragment's mPresentation field.
 */
package smartcard2;

public final class DeliveryView_MembersInjector {
    public static void injectDelegate(SmartcardDialogFragment instance, SmartcardPresentation delegate) {
        instance.mPresentation =
                delegate;
    }
}
