package app.payment.model;

import com.solretix.device.RequestDetails;

/**
 * Immutable holder pairing an id and name with device request details.
 */
public class PaymentRequest {

    private String id;
    private String name;
    private RequestDetails details;


    public PaymentRequest(String id, String name, RequestDetails details) {
        this.id = id;
        this.name = name;
        this.details = details;
    }

}
