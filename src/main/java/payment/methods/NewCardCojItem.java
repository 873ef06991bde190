/*
 * Card list entry that always uses the item_pay_with_new_card_coj layout.
 */
package payment.methods;

import com.firstgreatwestern.R;

public final class NewCardCojItem extends CardListItem {

    public NewCardCojItem() {
        super(R.layout.item_pay_with_new_card_coj);
    }

}
