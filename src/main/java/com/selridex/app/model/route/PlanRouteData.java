/*
 * Wraps the PlanRouteAttributes found under a route plan's "attributes" key and parcels it as one
 * nested Parcelable.
 */
package com.selridex.app.model.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Object whichis using in the PlanRouteResult in the key data
 */
public class PlanRouteData implements Parcelable {

  /**
   * Set only by Gson or the Parcel constructor; there is no setter.
   */
  @SerializedName("attributes")
  protected PlanRouteAttributes attributes;

  /**
   * PlanRouteAttributes' class loader lets readParcelable find its CREATOR, and null attributes
   * round-trip as null.
   */
  protected PlanRouteData(Parcel in) {
    attributes = in.readParcelable(PlanRouteAttributes.class.getClassLoader());
  }

  public static final Creator<PlanRouteData> CREATOR = new Creator<PlanRouteData>() {
    @Override
    public PlanRouteData createFromParcel(Parcel in) {
      return new PlanRouteData(in);
    }

    @Override
    public PlanRouteData[] newArray(int size) {
      return new PlanRouteData[size];
    }
  };

  public PlanRouteAttributes getAttributes() {
    return attributes;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(attributes, flags);
  }
}
