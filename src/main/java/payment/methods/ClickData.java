/*
 * Card list entry that always uses the pay-with-new-card layout.
 */
package payment.methods;

import com.firstgreatwestern.R;

public final class ClickData extends CardListItem {

    public ClickData() {
        super(R.layout.item_pay_with_new_card);
    }

}
