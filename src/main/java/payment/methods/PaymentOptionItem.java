/*
 * A CardListItem row that carries a checked flag, which isChecked reads and setChecked changes
 * after construction.
 */
package payment.methods;

/**
 * A payment-method row that can be checked: its layout, and whether the method is the one chosen.
 */
public class PaymentOptionItem extends CardListItem {

    private boolean isChecked;

    /**
     * The Kotlin default-arguments form the rows call: bit 2 of mask leaves isChecked at its
     * default, false.
     */
    public PaymentOptionItem(int layoutRes, boolean isChecked, int mask, Object marker) {
        super(layoutRes);
        // Mask 0 keeps the isChecked passed in, while mask 2 forces false even when true was
        // passed.
        this.isChecked = (mask & 2) != 0 ? false : isChecked;
    }

    public final boolean isChecked() {
        return isChecked;
    }

    public final void setChecked(boolean checked) {
        this.isChecked = checked;
    }
}
