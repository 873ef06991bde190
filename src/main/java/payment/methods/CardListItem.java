/*
 * Base card list entry holding one layout resource id, fixed at construction by each subclass.
 */
package payment.methods;

public class CardListItem {

    private final int layoutRes;

    public CardListItem(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public final int getLayoutRes() {
        return layoutRes;
    }
}
