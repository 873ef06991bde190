/*
 * Dagger-style component that fills the injected members of the payment cards sheet.
 */
package app.payment;

/** Members injection of the saved payment cards sheet. */
public interface PaymentCardsComponent {
    void inject(PaymentCardsDialogFragment fragment);
}
