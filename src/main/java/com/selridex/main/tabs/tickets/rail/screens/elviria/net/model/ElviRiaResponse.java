/*
 * Wraps the response's data object, which Gson fills from the data key. The class extends
 * BaseRefreshResponse and is also Parcelable. The parcel carries the data object, which is read
 * back with the ElviRiaResponseData class loader.
 */
package com.selridex.main.tabs.tickets.rail.screens.elviria.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.selridex.net.models.BaseRefreshResponse;

public class ElviRiaResponse extends BaseRefreshResponse implements Parcelable {

    public ElviRiaResponse() {
    }

    public static final Creator<ElviRiaResponse> CREATOR = new Creator<ElviRiaResponse>() {
        @Override
        public ElviRiaResponse createFromParcel(Parcel in) {
            return new ElviRiaResponse(in);
        }

        @Override
        public ElviRiaResponse[] newArray(int size) {
            return new ElviRiaResponse[size];
        }
    };

    protected ElviRiaResponse(Parcel in) {
        data = in.readParcelable(ElviRiaResponseData.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SerializedName("data")
    private ElviRiaResponseData data;

    public ElviRiaResponseData getData() {
        return data;
    }

    public void setData(ElviRiaResponseData data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passes the flags on to the nested object. A null data is written as null and reads back
        // as null.
        dest.writeParcelable(data, flags);
    }
}
