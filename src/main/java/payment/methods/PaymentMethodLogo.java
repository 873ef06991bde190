/*
 * Same scheme names as CardLogo but paired with the payment-method icon set; UNKNOWN maps to a
 * dedicated unknown-payment icon.
 */
package payment.methods;

import com.firstgreatwestern.R;

public enum PaymentMethodLogo {

    /**
     * Every value string equals its constant's name except UNKNOWN's.
     */
    VISA("VISA", R.drawable.ic_payment_visa_coj),
    AMEX("AMEX", R.drawable.ic_payment_amex_coj),
    CARTA_AURA("CARTA_AURA", R.drawable.ic_payment_aura_coj),
    CUP("CUP", R.drawable.ic_payment_union_pay_coj),
    DINERS("DINERS", R.drawable.ic_payment_diners_club_coj),
    JCB("JCB", R.drawable.ic_payment_jcb_coj),
    MAESTRO("MAESTRO", R.drawable.ic_payment_maestro_coj),
    MASTERCARD("MASTERCARD", R.drawable.ic_payment_mastercard_coj),
    PAGO_BANCOMAT("PAGO_BANCOMAT", R.drawable.ic_payment_pago_bancomat_coj),
    UNKNOWN("", R.drawable.ic_payment_unknown);

    /**
     * Both fields are final and set only by the constructor, so a constant's value and icon never
     * change.
     */
    private final String value;
    private final int logoDrawable;

    PaymentMethodLogo(String value, int logoDrawable) {
        this.value = value;
        this.logoDrawable = logoDrawable;
    }

    public final int getLogoDrawable() {
        return logoDrawable;
    }

    public final String getValue() {
        return value;
    }
}
