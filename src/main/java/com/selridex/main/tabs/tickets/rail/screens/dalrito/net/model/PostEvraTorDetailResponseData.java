/*
 * Holds the reply to a details update. Gson fills an int status code, a boolean data flag, a
 * success flag and a message, or callers set them through the four-argument constructor.
 * writeToParcel writes the status code as an int, the two booleans as one byte each and the
 * message as a string. The Parcel constructor reads them back in that same order.
 */
package com.selridex.main.tabs.tickets.rail.screens.dalrito.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.selridex.net.models.BaseRefreshResponse;

/**
 * Update season Customer Details response
 */
public class PostEvraTorDetailResponseData extends BaseRefreshResponse implements Parcelable {

    @SerializedName("status-code")
    private int statusCode;
    /**
     * Unlike EvraTorDetailData, where "data" holds a list, this key holds a boolean, so the two
     * response types expect different JSON under the same key.
     */
    @SerializedName("data")
    private boolean data;
    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;

    public PostEvraTorDetailResponseData(final int statusCode, final boolean data, final boolean success, final String message) {
        this.statusCode = statusCode;
        this.data = data;
        this.success = success;
        this.message = message;
    }

    protected PostEvraTorDetailResponseData(final Parcel in) {
        statusCode = in.readInt();
        // Each boolean is one byte: writeToParcel writes 1 for true and 0 for false, and any
        // nonzero byte reads back as true.
        data = in.readByte() != 0;
        success = in.readByte() != 0;
        message = in.readString();
    }

    public static final Creator<PostEvraTorDetailResponseData> CREATOR = new Creator<PostEvraTorDetailResponseData>() {
        @Override
        public PostEvraTorDetailResponseData createFromParcel(final Parcel in) {
            return new PostEvraTorDetailResponseData(in);
        }

        @Override
        public PostEvraTorDetailResponseData[] newArray(final int size) {
            return new PostEvraTorDetailResponseData[size];
        }
    };

    public boolean isData() {
        return data;
    }

    public void setData(final boolean data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(final boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(final String message) {
        this.message = message;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // An int followed by two bytes and a string; changing any type here needs the matching
        // read call changed in the same position.
        dest.writeInt(statusCode);
        dest.writeByte((byte) (data ? 1 : 0));
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeString(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
