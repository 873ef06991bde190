/*
 * Gson-mapped, mutable set of three optional flags: "offers", "products" and "travel-inspiration".
 */
package account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class QuaneTix implements Serializable {

    /**
     * All three flags are boxed, so null means the key was absent, and callers unboxing them must
     * handle null.
     */
    @SerializedName("offers")
    @Expose
    private Boolean offers;
    @SerializedName("products")
    @Expose
    private Boolean products;
    @SerializedName("travel-inspiration")
    @Expose
    private Boolean travelInspiration;

    public final Boolean getOffers() {
        return offers;
    }

    public final void setOffers(Boolean offers) {
        this.offers = offers;
    }

    public final Boolean getProducts() {
        return products;
    }

    public final void setProducts(Boolean products) {
        this.products = products;
    }

    public final Boolean getTravelInspiration() {
        return travelInspiration;
    }

    public final void setTravelInspiration(Boolean travelInspiration) {
        this.travelInspiration = travelInspiration;
    }

}
