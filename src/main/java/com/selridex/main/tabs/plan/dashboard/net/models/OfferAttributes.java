/*
 * Holds an offer's text, link URL and image URL from JSON and carries them as a Parcelable. The
 * fields are public and also have getters. The parcel order is text, image URL, then URL, which
 * differs from the field order but is the same in both writeToParcel and the Parcel constructor.
 */
package com.selridex.main.tabs.plan.dashboard.net.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OfferAttributes implements Parcelable {

    @SerializedName(value = "text")
    public String text;
    @SerializedName(value = "url")
    public String url;
    @SerializedName(value = "image-url")
    public String imageUrl;

    public OfferAttributes() {
    }

    public OfferAttributes(String text, String url, String imageUrl) {
        this.text = text;
        this.url = url;
        this.imageUrl = imageUrl;
    }

    protected OfferAttributes(Parcel in) {
        text = in.readString();
        // The image URL is read second because writeToParcel writes it second; the two orders must
        // be changed together.
        imageUrl = in.readString();
        url = in.readString();
    }

    public String getImageUrl() {
        return imageUrl;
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
        dest.writeString(imageUrl);
        dest.writeString(url);
    }

    public static final Creator<OfferAttributes> CREATOR = new Creator<OfferAttributes>() {
        @Override
        public OfferAttributes createFromParcel(Parcel in) {
            return new OfferAttributes(in);
        }

        @Override
        public OfferAttributes[] newArray(int size) {
            return new OfferAttributes[size];
        }
    };
}
