/*
 * Wraps a response whose "data" key holds a list of TicketItem entries, filled by Gson, the
 * constructor or setData, and declares itself Parcelable.
 */
package com.selridex.main.tabs.tickets.rail.screens.elviria.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.selridex.net.models.BaseRefreshResponse;

import java.util.List;

import app.rail.delivery.TicketItem;

/**
 * Ticket Delivery Options
 *
 */
public class ElviRia extends BaseRefreshResponse implements Parcelable {

    /**
     * The field is public and also exposed through getData and setData, so callers can replace it
     * either way.
     */
    @SerializedName("data")
    public List<TicketItem> data;

    /**
     * Stores the given list reference as it is, so later changes made to that list show through
     * getData.
     */
    public ElviRia(final List<TicketItem> ticketItem) {
        this.data = ticketItem;
    }

    protected ElviRia(final Parcel in) {
    }

    public static final Creator<ElviRia> CREATOR = new Creator<ElviRia>() {
        @Override
        public ElviRia createFromParcel(Parcel in) {
            return new ElviRia(in);
        }

        @Override
        public ElviRia[] newArray(int size) {
            return new ElviRia[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public List<TicketItem> getData() {
        return data;
    }

    public void setData(final List<TicketItem> data) {
        this.data = data;
    }
}
