/*
 * Wraps the array of DeleteBasketErrors that Gson reads from the JSON key "errors". The array is
 * parcelled element by element through DeleteBasketErrors.CREATOR.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DeleteBasketResultModel implements Parcelable {

    /**
     * Stays null if the JSON has no "errors" key. writeTypedArray marks a null array, and
     * createTypedArray then returns null rather than an empty array.
     */
    @SerializedName("errors")
    public DeleteBasketErrors[] deleteBasketErrors;

    protected DeleteBasketResultModel(Parcel in) {
        // Rebuilds each element with DeleteBasketErrors.CREATOR, matching the writeTypedArray call
        // in writeToParcel.
        deleteBasketErrors = in.createTypedArray(DeleteBasketErrors.CREATOR);
    }

    public static final Creator<DeleteBasketResultModel> CREATOR = new Creator<DeleteBasketResultModel>() {
        @Override
        public DeleteBasketResultModel createFromParcel(Parcel in) {
            return new DeleteBasketResultModel(in);
        }

        @Override
        public DeleteBasketResultModel[] newArray(int size) {
            return new DeleteBasketResultModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedArray(deleteBasketErrors, flags);
    }
}
