/*
 * Holds a travel alert's text and URL from JSON and carries them as a Parcelable, writing and
 * reading text before URL. The fields are public and also have getters, and the no-argument and
 * two-argument constructors let it be built empty or filled. TravelAlert carries it as its
 * attributes.
 */
package com.selridex.main.tabs.plan.dashboard.net.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TravelAlertAttributes implements Parcelable {
    @SerializedName(value = "text")
    public String text;

    @SerializedName(value = "url")
    public String url;

    public TravelAlertAttributes() {
    }

    public TravelAlertAttributes(String text, String url) {
        this.text = text;
        this.url = url;
    }

    protected TravelAlertAttributes(Parcel in) {
        // Text is read before the URL because writeToParcel writes it first.
        text = in.readString();
        url = in.readString();
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeString(url);
    }

    public static final Creator<TravelAlertAttributes> CREATOR = new Creator<TravelAlertAttributes>() {
        @Override
        public TravelAlertAttributes createFromParcel(Parcel in) {
            return new TravelAlertAttributes(in);
        }

        @Override
        public TravelAlertAttributes[] newArray(int size) {
            return new TravelAlertAttributes[size];
        }
    };
}
