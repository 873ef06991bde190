/*
 * Marks the promo code navigator as Trackable and adds no members of its own.
 */
package promocode2;

import tracking.Trackable;

public interface PromoCodeNavigator extends Trackable {

}
