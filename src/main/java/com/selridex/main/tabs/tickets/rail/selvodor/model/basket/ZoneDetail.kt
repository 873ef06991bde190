/*
 * Holds one zone's fare details as nullable strings that Gson fills from hyphenated JSON keys, and
 * lets them travel between Android components as a Parcel or through Java serialization.
 * writeToParcel writes the eight fields in constructor order, and CREATOR.createFromParcel reads
 * them back by position into the constructor, so the two sequences must change together. Costs in
 * pence are kept as strings, not numbers.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ZoneDetail(@SerializedName("description")
                 var description: String? = null,
                 @SerializedName("off-peak-restricted-cost-pence")
                 var offPeakRestrictedCostPence: String? = null,
                 @SerializedName("off-peak-restricted-fare_id")
                 var offPeakRestrictedFareId: String? = null,
                 @SerializedName("off-peak-unrestricted-cost-pence")
                 var offPeakUnrestrictedCostPence: String? = null,
                 @SerializedName("off-peak-unrestricted-fare-id")
                 var offPeakUnrestrictedFareId: String? = null,
                 @SerializedName("peak-fare-cost-pence")
                 var peakFareCostPence: String? = null,
                 @SerializedName("peak-fare-id")
                 var peakFareId: String? = null,
                 @SerializedName("zone-code")
                 var zoneCode: String? = null) : Parcelable, Serializable
{

     // Each field goes out through writeString, which accepts null, so any field may be missing;
     // this order is the layout that createFromParcel reads.
     override fun writeToParcel(parcel: Parcel, flags: Int) {
          parcel.writeString(description)
          parcel.writeString(offPeakRestrictedCostPence)
          parcel.writeString(offPeakRestrictedFareId)
          parcel.writeString(offPeakUnrestrictedCostPence)
          parcel.writeString(offPeakUnrestrictedFareId)
          parcel.writeString(peakFareCostPence)
          parcel.writeString(peakFareId)
          parcel.writeString(zoneCode)
     }

     // Returns 0 because no field carries a file descriptor.
     override fun describeContents(): Int {
          return 0
     }

     // The companion is named CREATOR because the Parcelable framework looks for a static field
     // with that name.
     companion object CREATOR : Parcelable.Creator<ZoneDetail> {
          override fun createFromParcel(parcel: Parcel): ZoneDetail {
               // The eight reads fill the constructor by position: the first readString becomes
               // description and the last becomes zoneCode, matching writeToParcel.
               return ZoneDetail(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
          }

          /**
           * Only allocates the slots, all of them null.
           */
          override fun newArray(size: Int): Array<ZoneDetail?> {
               return arrayOfNulls(size)
          }
     }
}
