/*
 * Maps seat feature codes to display labels and turns a raw feature string into icon-and-label
 * pairs. It checks each code by substring and returns the pairs in enum declaration order.
 */
package app.seating2

import android.util.Pair
import com.firstgreatwestern.R

enum class SeatFeature(val id: String, val value: String) {
    PRIORITY_SEAT("PSEA", "Priority seat"),
    RESTRICTED_VIEW("NOWI", "Restricted view"),
    WINDOW("WIND", "Window"),
    AISLE("AISL", "Aisle"),
    FORWARD("ODR", "Forward"),
    FACE("FACE", "Forward"),
    BACKWARD("IDR", "Backward"),
    BACK("BACK", "Backward"),
    POWER_SOCKET("POWE", "Power Socket"),
    TABLE("TABL", "Table"),
    AIRLINE("AIRL", "Airline"),
    QUIET_COACH("QUIE", "Quiet coach"),
    NEAR_LUGGAGE("LUGG", "Near luggage"),
    NEAR_TOILET("NRWC", "Near toilet"),
    FREE_WIFI("INFW", "Free wifi");

    companion object {
        /**
         * Example: "WINDTABL" gives Window and Table, "WIND" gives Window and Airline, and an
         * empty string gives only Airline, because Airline is added whenever TABL is absent.
         */
        fun featuresFor(seatFeaturesString: String): ArrayList<Pair<Int, String>> {
            val seatFeaturesList = arrayListOf<Pair<Int, String>>()
            SeatFeature.values().forEach {
                // Airline ignores its own code and is added exactly when the string lacks the
                // table code.
                if (it.id.equals(AIRLINE.id, true)) {
                    if (!seatFeaturesString.contains(TABLE.id)) {
                        seatFeaturesList.add(
                            Pair(
                                featureIconFor(it.id),
                                it.value
                            )
                        )
                    }
                } else if (seatFeaturesString.contains(it.id)) {
                    // Matching is a case-sensitive substring check, so a code found anywhere in
                    // the string counts.
                    seatFeaturesList.add(
                        Pair(
                            featureIconFor(it.id),
                            it.value
                        )
                    )
                }
            }
            return seatFeaturesList
        }

        private fun featureIconFor(featureId: String): Int {
            // Only restricted view gets the restricted icon, and every other feature uses the
            // checked icon.
            return if (featureId.equals(RESTRICTED_VIEW.id, true)) R.drawable.ic_seat_feature_restricted else R.drawable.ic_seat_feature_checked
        }
    }
}
