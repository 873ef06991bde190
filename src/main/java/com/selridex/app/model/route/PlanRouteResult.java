/*
 * Top-level route plan response made of three parts: meta attributions, the routes listed under
 * the "included" key, and the "data" section holding origin and destination. Gson parses it, it
 * extends BaseRefreshResponse, and it is parcelled for passing between components. Both Parcel
 * sides use the same order: meta, then routes, then data.
 */
package com.selridex.app.model.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.selridex.net.models.BaseRefreshResponse;

import java.util.List;

public class PlanRouteResult extends BaseRefreshResponse implements Parcelable {

    protected PlanRouteResult(Parcel in) {
        metaData = in.readParcelable(PlanRouteMeta.class.getClassLoader());
        // Routes are a typed list rebuilt with Route.CREATOR, while meta and data are single
        // nested parcelables read with their own class loaders.
        routes = in.createTypedArrayList(Route.CREATOR);
        data = in.readParcelable(PlanRouteData.class.getClassLoader());
    }

    public static final Creator<PlanRouteResult> CREATOR = new Creator<PlanRouteResult>() {
        @Override
        public PlanRouteResult createFromParcel(Parcel in) {
            return new PlanRouteResult(in);
        }

        @Override
        public PlanRouteResult[] newArray(int size) {
            return new PlanRouteResult[size];
        }
    };

    @SerializedName("meta")
    protected PlanRouteMeta metaData;

    /**
     * The JSON key is "included". The field can be renamed as long as the annotation stays.
     */
    @SerializedName("included")
    private List<Route> routes;

    @SerializedName("data")
    protected PlanRouteData data;

    public PlanRouteMeta getMetaData() {
        return metaData;
    }

    public List<Route> getRoutes() {
        return routes;
    }

    public PlanRouteData getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor's reads exactly: meta, then routes,
        // then data.
        dest.writeParcelable(metaData, flags);
        dest.writeTypedList(routes);
        dest.writeParcelable(data, flags);
    }
}
