/*
 * Gson-mapped marketing channels: each of "email", "post" and "push-notification" holds a QuaneTix
 * set of opt-in flags.
 */
package account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class MarketingChannels implements Serializable {

    @SerializedName("email")
    @Expose
    private QuaneTix email;
    @SerializedName("post")
    @Expose
    private QuaneTix post;
    /**
     * With no setters, these values come only from deserialization; an absent channel is null.
     */
    @SerializedName("push-notification")
    @Expose
    private QuaneTix pushNotification;

    public final QuaneTix getEmail() {
        return email;
    }

    public final QuaneTix getPost() {
        return post;
    }

    public final QuaneTix getPushNotification() {
        return pushNotification;
    }

}
