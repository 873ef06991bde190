/*
 * Card list entry that always uses the fetch-error footer layout.
 */
package payment.methods;

import com.firstgreatwestern.R;

public final class FetchErrorFooter extends CardListItem {

    public FetchErrorFooter() {
        super(R.layout.item_fetch_error_footer);
    }

}
