/*
 * Card list entry that always uses the account-link footer layout.
 */
package payment.methods;

import com.firstgreatwestern.R;

public final class AccountLinkClickData extends CardListItem {

    public AccountLinkClickData() {
        super(R.layout.item_account_link_footer);
    }

}
