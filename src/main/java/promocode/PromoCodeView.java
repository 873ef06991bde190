/*
 * Contract to read and set the promo code shown on screen.
 */
package promocode;

import app.navigation3.ViewCreatedListener;

public interface PromoCodeView extends ViewCreatedListener {
    String getPromoCode();

    void setPromoCode(String promoCode);
}
