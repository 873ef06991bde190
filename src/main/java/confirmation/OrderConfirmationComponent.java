/*
 * Declares the call that fills an OrderConfirmationFragment's injected fields.
 */
package confirmation;

import app.orderconfirmation.OrderConfirmationFragment;

/** Members injection of the order confirmation screen. */
public interface OrderConfirmationComponent {
    void inject(OrderConfirmationFragment fragment);
}
