/*
 * Maps card scheme names to card logo drawables; each constant keeps a string value and a drawable
 * id, and UNKNOWN falls back to the generic credit card icon.
 */
package payment.methods;

import com.firstgreatwestern.R;

public enum CardLogo {

    /**
     * Every value string here matches its constant's name, except UNKNOWN's.
     */
    VISA("VISA", R.drawable.card_logo_visa),
    AMEX("AMEX", R.drawable.card_logo_amex),
    CARTA_AURA("CARTA_AURA", R.drawable.card_logo_carta_aura),
    CUP("CUP", R.drawable.card_logo_cup),
    DINERS("DINERS", R.drawable.card_logo_diners),
    JCB("JCB", R.drawable.card_logo_jcb),
    MAESTRO("MAESTRO", R.drawable.card_logo_maestro),
    MASTERCARD("MASTERCARD", R.drawable.card_logo_mastercard),
    PAGO_BANCOMAT("PAGO_BANCOMAT", R.drawable.card_logo_pago_bancomat),
    UNKNOWN("", R.drawable.ic_credit_card);

     /**
      * Final, so each constant's pairing is fixed once the enum is loaded.
      */
     private final String value;
     private final int logoDrawable;

    CardLogo(String value, int logoDrawable) {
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
