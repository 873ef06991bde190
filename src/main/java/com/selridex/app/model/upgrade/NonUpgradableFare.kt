/*
 * Stands for a leg with no upgrade. On reading from a Parcel it lets the parent's creator read the
 * whole record and keeps only the departure time, so every other part comes back as the fixed
 * constructor values.
 */
package com.selridex.app.model.upgrade

import android.os.Parcel
import android.os.Parcelable

/**
 * A leg that cannot be upgraded: it keeps its departure time for display, with nothing to pay and
 * no service or fare to upgrade to.
 */
class NonUpgradableFare(departureTime: String?) :
    UpgradeableFare(departureTime, null, false, "", "") {

    companion object {
        /**
         * Exposed as a static field, which is where Android looks for a Parcelable's CREATOR.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<NonUpgradableFare> = object : Parcelable.Creator<NonUpgradableFare> {
            override fun createFromParcel(parcel: Parcel): NonUpgradableFare =
                NonUpgradableFare(UpgradeableFare.CREATOR.createFromParcel(parcel).departureTime)

            override fun newArray(size: Int): Array<NonUpgradableFare?> = arrayOfNulls(size)
        }
    }
}
