/*
 * Wraps a response whose "data" key holds a list of ElviRiaOptionsResultInfoNew entries, rather
 * than the single object that ElviRiaOptionsData holds. The list is written as a typed list, with
 * no class name per element. It is read back through ElviRiaOptionsResultInfoNew.CREATOR, which
 * rebuilds every element as that type.
 */
package com.selridex.main.tabs.tickets.rail.screens.elviria.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.selridex.net.models.BaseRefreshResponse;

import java.util.List;

public class ElviRiaOptionsDataNew extends BaseRefreshResponse implements Parcelable {

    @SerializedName("data")
    public List<ElviRiaOptionsResultInfoNew> data;

    public ElviRiaOptionsDataNew(List<ElviRiaOptionsResultInfoNew> elviRiaOptionsResultInfo) {
        this.data = elviRiaOptionsResultInfo;
    }

    protected ElviRiaOptionsDataNew(final Parcel in) {
        // A null list written by writeTypedList reads back as null, and an empty list reads back
        // as empty.
        this.data = in.createTypedArrayList(ElviRiaOptionsResultInfoNew.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.data);
    }

    public List<ElviRiaOptionsResultInfoNew> getData() {
        return data;
    }

    public void setData(final List<ElviRiaOptionsResultInfoNew> data) {
        this.data = data;
    }

    public static final Creator<ElviRiaOptionsDataNew> CREATOR = new Creator<ElviRiaOptionsDataNew>() {
        @Override
        public ElviRiaOptionsDataNew createFromParcel(Parcel in) {
            return new ElviRiaOptionsDataNew(in);
        }

        @Override
        public ElviRiaOptionsDataNew[] newArray(int size) {
            return new ElviRiaOptionsDataNew[size];
        }
    };
}
