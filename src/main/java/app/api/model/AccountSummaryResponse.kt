/*
 * Gson models for the account summary reply. The outer object holds a success flag, a message and
 * an optional nested MembershipInfo with the member's details. Each JSON key is bound through
 * SerializedName, so renaming a property leaves the wire format unchanged. The JvmName getters fix
 * the names that Java callers see.
 */
package app.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so a key missing from the JSON stays null, and
 * callers must check isSuccess and membershipInfo before using them.
 */
data class AccountSummaryResponse(
        @SerializedName("membership-info")
        @get:JvmName("getMembershipInfo")
        var membershipInfo: MembershipInfo? = null,

        @SerializedName("is-success")
        @get:JvmName("isSuccess")
        var isSuccess: Boolean? = null,

        @SerializedName("message")
        @get:JvmName("getMessage")
        var message: String? = null) : Serializable {

    /**
     * Dates and point figures arrive as strings and are kept unparsed; isSuccess here is a String,
     * unlike the Boolean on the outer class.
     */
    data class MembershipInfo(
            @SerializedName("member-name")
            @get:JvmName("getMemberName")
            var memberName: String? = null,

            @SerializedName("membership-number")
            @get:JvmName("getMembershipNumber")
            var membershipNumber: String? = null,

            @SerializedName("membership-start-date")
            @get:JvmName("getMembershipStartDate")
            var membershipStartDate: String? = null,

            @SerializedName("membership-tier-level")
            @get:JvmName("getMembershipTierLevel")
            var membershipTierLevel: String? = null,

            @SerializedName("membership-tier-valid-until")
            @get:JvmName("getMembershipTierValidUntil")
            var membershipTierValidUntil: String? = null,

            @SerializedName("points-balance")
            @get:JvmName("getPointsBalance")
            var pointsBalance: String? = null,

            @SerializedName("pending-points-balance")
            @get:JvmName("getPendingPointsBalance")
            var pendingPointsBalance: String? = null,

            @SerializedName("max-points")
            @get:JvmName("getMaxPoints")
            var maxPoints: String? = null,

            @SerializedName("is-success")
            @get:JvmName("isSuccess")
            var isSuccess: String? = null,

            @SerializedName("message")
            @get:JvmName("getMessage")
            var message: String? = null) : Serializable
}
