/*
 * Holds an id, a name and request details, set only by the constructor; the class declares no
 * accessors.
 */
package app.payment.model;

import app.checkout.RavelinRequestDetails;

public class PaymentRequest {

    private String id;
    private String name;
    private RavelinRequestDetails details;


    public PaymentRequest(String id, String name, RavelinRequestDetails details) {
        this.id = id;
        this.name = name;
        this.details = details;
    }

}
