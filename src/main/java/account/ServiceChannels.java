/*
 * Gson-mapped service channels: email, post and push notification each hold a BookingPreferences
 * pair of flags.
 */
package account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ServiceChannels implements Serializable {

    /**
     * Same JSON keys as MarketingChannels but a different value type, so the two classes can't be
     * swapped.
     */
    @SerializedName("email")
    @Expose
    private BookingPreferences email;
    @SerializedName("post")
    @Expose
    private BookingPreferences post;
    @SerializedName("push-notification")
    @Expose
    private BookingPreferences pushNotification;

    public final BookingPreferences getEmail() {
        return email;
    }

    public final BookingPreferences getPost() {
        return post;
    }

    public final BookingPreferences getPushNotification() {
        return pushNotification;
    }

}
