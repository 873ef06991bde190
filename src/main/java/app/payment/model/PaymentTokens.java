/*
 * Holds one payment token's id, title, subtitle and reference; only title and subtitle have
 * getters.
 */
package app.payment.model;

public class PaymentTokens {

    private String title;
    private String subtitle;
    private String reference;
    private String id;


    /**
     * The id comes first in the parameters though it is declared last among the fields.
     */
    public PaymentTokens(String id, String title, String subtitle, String reference) {
        this.title = title;
        this.subtitle = subtitle;
        this.reference = reference;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
