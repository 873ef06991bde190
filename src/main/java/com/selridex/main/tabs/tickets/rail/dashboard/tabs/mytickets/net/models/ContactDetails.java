/*
 * An immutable trio of strings read by Gson and carried in a Parcel.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/** The train operator's name, telephone number and web address, shown on a ticket's details. */
public class ContactDetails implements Parcelable {

    public static final Creator<ContactDetails> CREATOR = new Creator<ContactDetails>() {
        @Override public ContactDetails createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the three reads fill name, phone and url
            // in the order writeToParcel writes them.
            return new ContactDetails(in.readString(), in.readString(), in.readString());
        }

        @Override public ContactDetails[] newArray(int size) {
            return new ContactDetails[size];
        }
    };

    @SerializedName("name") private final String name;
    @SerializedName("phone") private final String phone;
    @SerializedName("url") private final String url;

    public ContactDetails(String name, String phone, String url) {
        this.name = name;
        this.phone = phone;
        this.url = url;
    }

    public String getName() { return name; }
    public String getPhone() { return phone; }
    public String getUrl() { return url; }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the CREATOR's three reads.
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(url);
    }
}
