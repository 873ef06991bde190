/*
 * Adds a CustomerSuccessResultModel, read from the JSON key "data", to the fields it inherits from
 * BaseRefreshResponse. It can be passed through a Parcel, but only the data object is written and
 * read; any inherited state is not carried.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.selridex.net.models.BaseRefreshResponse;

public class GetCustomerResponse extends BaseRefreshResponse implements Parcelable {

    @SerializedName("data")
    public CustomerSuccessResultModel data;

    public GetCustomerResponse(CustomerSuccessResultModel data) {
        this.data = data;
    }

    /**
     * Only data is restored here. The implicit super() call leaves inherited fields as
     * BaseRefreshResponse's no-argument constructor sets them.
     */
    protected GetCustomerResponse(Parcel in) {
        data = in.readParcelable(CustomerSuccessResultModel.class.getClassLoader());
    }

    public static final Creator<GetCustomerResponse> CREATOR = new Creator<GetCustomerResponse>() {
        @Override
        public GetCustomerResponse createFromParcel(Parcel in) {
            return new GetCustomerResponse(in);
        }

        @Override
        public GetCustomerResponse[] newArray(int size) {
            return new GetCustomerResponse[size];
        }
    };

    public CustomerSuccessResultModel getData() {
        return data;
    }

    public void setData(CustomerSuccessResultModel data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the nested model with its class name. The constructor reads it back using
        // CustomerSuccessResultModel's class loader, and a null data field comes back as null.
        dest.writeParcelable(data, flags);
    }
}
