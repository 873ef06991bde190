/*
 * Alternative payment entry fixed to the Google Pay title string and icon.
 */
package payment.methods;

import com.firstgreatwestern.R;

public final class GooglePayItem extends ItemViewData {

    public GooglePayItem() {
        super(R.string.payment_cards_pay_with_google_pay, R.drawable.ic_payment_google_pay_coj);
    }

}
