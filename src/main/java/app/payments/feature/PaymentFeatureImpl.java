/*
 * Implements PaymentFeature by holding an options selection listener as its config and a
 * FirstGroupApi2 as its store; the store reference cannot change after construction.
 */
package app.payments.feature;

import app.caltaren.booking.AdditionalOptionsSelectionListener;
import app.rail.net.FirstGroupApi2;

public class PaymentFeatureImpl implements PaymentFeature {

    private AdditionalOptionsSelectionListener paymentConfig;
    private final FirstGroupApi2 paymentStore;

    public PaymentFeatureImpl(AdditionalOptionsSelectionListener paymentConfig, FirstGroupApi2 paymentStore) {
        this.paymentConfig = paymentConfig;
        this.paymentStore = paymentStore;
    }

}
