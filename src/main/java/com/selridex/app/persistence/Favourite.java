/*
 * Saved rail or bus place that Gson serializes under its SerializedName keys. The id and type are
 * fixed at construction, and the other fields are filled in through setters. The coordinate
 * setters replace out-of-range values with LOCATION_INVALID.
 */
package com.selridex.app.persistence;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Favourite extends BasePlace implements Serializable {

    /**
     * Source-retained, so this StringDef only lets lint check type strings at build time; nothing
     * checks them at run time or when Gson reads JSON.
     */
    @Retention(value = RetentionPolicy.SOURCE)
    @StringDef({FavouriteType.FAVOURITE_TYPE_RAIL, FavouriteType.FAVOURITE_TYPE_BUS})
    public @interface FavouriteType {
        String FAVOURITE_TYPE_RAIL = "favourite_type_rail";
        String FAVOURITE_TYPE_BUS = "favourite_type_bus";
    }

    /**
     * Lies outside the range of every valid latitude and longitude. It is not final, and the
     * setters compare against its current value.
     */
    public static double LOCATION_INVALID = 181d;

    @SerializedName("id")
    private String id;

    @SerializedName("code")
    private String code;

    @SerializedName("customName")
    private String customName;

    @SerializedName("lat")
    private double lat;

    @SerializedName("lng")
    private double lng;

    @SerializedName("isTod")
    private boolean isTod;

    @SerializedName("nlc")
    private String nlc;

    @FavouriteType
    @SerializedName("type")
    private String type;

    /**
     * Only the id and type are required. lat and lng stay 0.0 until set, and 0.0 is a valid
     * coordinate, not LOCATION_INVALID.
     */
    public Favourite(@NonNull final String id, @FavouriteType @NonNull final String type) {
        this.id = id;
        this.type = type;
    }

    @Nullable
    public String getCode() {
        return code;
    }

    @Nullable
    public String getCustomName() {
        return customName;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getNlc() {
        return nlc;
    }

    @NonNull
    @FavouriteType
    public String getType() {
        return type;
    }

    public boolean isTod() {
        return isTod;
    }

    public void setCode(@Nullable final String code) {
        this.code = code;
    }

    public void setCustomName(@Nullable final String customName) {
        this.customName = customName;
    }

    public void setLat(final double lat) {
        // Values at or beyond ±181 collapse to +181: setLat(200) and setLat(-190) both store 181,
        // while 51.5 is kept.
        this.lat = lat >= LOCATION_INVALID || lat <= -LOCATION_INVALID ? LOCATION_INVALID : lat;
    }

    public void setLng(final double lng) {
        this.lng = lng >= LOCATION_INVALID || lng <= -LOCATION_INVALID ? LOCATION_INVALID : lng;
    }

    public void setNlc(final String nlc) {
        this.nlc = nlc;
    }

    public void setTod(final boolean tod) {
        isTod = tod;
    }

}
