/*
 * Base for alternative payment entries: every instance uses the alt-method layout, and subclasses
 * differ only in the title and icon ids stored here.
 */
package payment.methods;

import com.firstgreatwestern.R;

public class ItemViewData extends PaymentOptionItem {

    private final int titleRes;
    private final int iconRes;

    public ItemViewData(int titleRes, int iconRes) {
        // second argument is left to its default (mask 2)
        super(R.layout.item_pay_with_alt_method, false, 2, null);
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }

    public final int getIconRes() {
        return iconRes;
    }

    public final int getTitleRes() {
        return titleRes;
    }
}
