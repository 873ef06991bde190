/*
 * A Gson-mapped, Serializable holder for two optional flags, "bookings" and "route-network", with
 * plain getters and setters.
 */
package account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class BookingPreferences implements Serializable {

    /**
     * Boxed Boolean, so a missing JSON key stays null, which is not the same as false.
     */
    @SerializedName("bookings")
    @Expose
    private Boolean bookings;
    @SerializedName("route-network")
    @Expose
    private Boolean routeNetwork;

    public final Boolean getBookings() {
        return bookings;
    }

    public final void setBookings(Boolean bookings) {
        this.bookings = bookings;
    }

    public final Boolean getRouteNetwork() {
        return routeNetwork;
    }

    public final void setRouteNetwork(Boolean routeNetwork) {
        this.routeNetwork = routeNetwork;
    }

}
