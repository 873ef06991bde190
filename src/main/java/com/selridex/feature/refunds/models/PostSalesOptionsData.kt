package com.selridex.feature.refunds.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.selridex.app.model.upgrade.UpgradeableFare
import com.selridex.app.provider.model.FareClassType
import kotlinx.parcelize.Parcelize

/**
 * Which legs of a booking the after-sale options (refund, change of journey) are open for, and the
 * class and fares of each leg's upgrade when the booking can be upgraded.
 */
@Parcelize
data class PostSalesOptionsData(
    @SerializedName("is-outward-eligible") val isOutwardEligible: Boolean? = null,
    @SerializedName("is-return-eligible") val isReturnEligible: Boolean? = null,
    @SerializedName("upgrade-fare-class") val upgradeFareClass: FareClassType? = null,
    @SerializedName("outward-upgradeable-fare") val outwardUpgradeableFare: UpgradeableFare? = null,
    @SerializedName("return-upgradeable-fare") val returnUpgradeableFare: UpgradeableFare? = null,
) : Parcelable
