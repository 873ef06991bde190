/*
 * Wraps a response whose "data" key holds one ElviRiaOptionsResultInfo object, set by Gson, the
 * constructor or setData. writeToParcel writes that object with writeParcelable, and the Parcel
 * constructor reads it back with readParcelable.
 */
package com.selridex.main.tabs.tickets.rail.screens.elviria.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.selridex.main.tabs.tickets.rail.screens.reserveseats.model.MakeReservationInfo;
import com.selridex.net.models.BaseRefreshResponse;

public class ElviRiaOptionsData extends BaseRefreshResponse implements Parcelable {

    /**
     * Holds a single result object, unlike ElviRiaOptionsDataNew, which holds a list.
     */
    @SerializedName("data")
    public ElviRiaOptionsResultInfo data;

    public ElviRiaOptionsData(ElviRiaOptionsResultInfo elviRiaOptionsResultInfo) {
        this.data = elviRiaOptionsResultInfo;
    }

    /**
     * This constructor is public, unlike the Parcel constructors of the sibling model classes, so
     * code outside the package can call it directly.
     */
    public ElviRiaOptionsData(final Parcel in) {
        this.data = in.readParcelable(MakeReservationInfo.class.getClassLoader());
    }

    public static final Creator<ElviRiaOptionsData> CREATOR = new Creator<ElviRiaOptionsData>() {
        @Override
        public ElviRiaOptionsData createFromParcel(Parcel in) {
            return new ElviRiaOptionsData(in);
        }

        @Override
        public ElviRiaOptionsData[] newArray(int size) {
            return new ElviRiaOptionsData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the object's class name before its fields, and a null data is
        // written as a marker that readParcelable turns back into null.
        dest.writeParcelable(this.data, flags);
    }

    public ElviRiaOptionsResultInfo getData() {
        return data;
    }

    public void setData(final ElviRiaOptionsResultInfo data) {
        this.data = data;
    }
}
