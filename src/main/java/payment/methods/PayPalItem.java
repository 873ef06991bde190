/*
 * Alternative payment entry fixed to the PayPal title string and icon.
 */
package payment.methods;

import com.firstgreatwestern.R;

public final class PayPalItem extends ItemViewData {

    public PayPalItem() {
        super(R.string.payment_cards_pay_with_paypal, R.drawable.ic_payment_paypal_coj);
    }

}
