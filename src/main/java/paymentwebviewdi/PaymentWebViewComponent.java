/*
 * Fills the payment web view fragment's injected fields from the component's bindings.
 */
package paymentwebviewdi;

import app.payment.webview.PaymentWebViewFragment;

/** Members injection of the payment web view. */
public interface PaymentWebViewComponent {
    void inject(PaymentWebViewFragment fragment);
}
