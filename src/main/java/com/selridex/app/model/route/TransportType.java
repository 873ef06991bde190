/*
 * Gson maps a leg's transport object into five strings, and the public constructor also lets code
 * build one directly. Step parcels it by writing and reading the five strings in one fixed order.
 */
package com.selridex.app.model.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * How a route step is travelled: its type (walk, train, bus, ...), the line or service name, the
 * line colour from the feed, and the provider that runs it.
 */
public class TransportType implements Parcelable {
    @SerializedName("type")
    private String type;
    @SerializedName("name")
    private String name;
    /**
     * The colour is kept as the raw string from the feed. Nothing here parses or validates it, so
     * it may be null or in whatever format the feed uses.
     */
    @SerializedName("color")
    private String color;
    @SerializedName("provider")
    private String provider;
    /**
     * Provider and providerKey are separate strings; the class never derives one from the other.
     */
    @SerializedName("provider-key")
    private String providerKey;

    public TransportType(String type, String name, String color, String provider, String providerKey) {
        this.type = type;
        this.name = name;
        this.color = color;
        this.provider = provider;
        this.providerKey = providerKey;
    }

    /**
     * Reads type, name, color, provider and providerKey in the order writeToParcel writes them.
     * Any null string round-trips as null.
     */
    protected TransportType(Parcel in) {
        type = in.readString();
        name = in.readString();
        color = in.readString();
        provider = in.readString();
        providerKey = in.readString();
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }

    public String getProvider() {
        return provider;
    }

    public String getProviderKey() {
        return providerKey;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(name);
        dest.writeString(color);
        dest.writeString(provider);
        dest.writeString(providerKey);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TransportType> CREATOR = new Creator<TransportType>() {
        @Override
        public TransportType createFromParcel(Parcel in) {
            return new TransportType(in);
        }

        @Override
        public TransportType[] newArray(int size) {
            return new TransportType[size];
        }
    };
}
