/*
 * Holds the parameters of a journey search and lets them be passed between Android components
 * through Parcelable. The class also declares Serializable, and its @SerializedName annotations
 * give the JSON keys that Gson uses. writeToParcel flattens the fields in a fixed order and writes
 * an int presence flag before each nullable array, object and Boolean. Creator.createFromParcel
 * reads them back in exactly that order through the constructor's positional parameters. Adding,
 * removing or reordering a field means changing the writer, the reader and the constructor
 * together; otherwise every later value is read from the wrong position.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.net.model.GarvoriaPassengerGroups
import java.io.Serializable

/**
 * Base parameters of a journey search; the annotations give the serialized field names.
 */
open class JourneyBaseParams(
    @SerializedName("journey-type") open var journeyType: String? = null,
    @SerializedName("origin-nlc") open var originNlc: String? = null,
    @SerializedName("destination-nlc") open var destinationNlc: String? = null,
    @SerializedName("outward-time") open var outwardTime: String? = null,
    @SerializedName("outward-time-type") open var outwardTimeType: String? = null,
    @SerializedName("return-time") open var returnTime: String? = null,
    @SerializedName("return-time-type") open var returnTimeType: String? = null,
    @SerializedName("promo-code") open var promoCode: String? = null,
    @SerializedName("validation-code") open var promoPin: String? = null,
    @SerializedName("passenger-groups") open var garvoriaPassengerGroups: Array<GarvoriaPassengerGroups>?,
    @SerializedName("season-pov") open var seasonTypes: SeasonTypes? = null,
    @SerializedName("via-nlc") open var viaNlc: String? = null,
    @SerializedName("avoid-nlc") open var avoidNlc: String? = null,
    @SerializedName("is-toc-filter-applied") open var tocOnlyFilter: Boolean? = null,
    @SerializedName("Is-Next-Outward") open var isNextOutward: Boolean? = null,
    @SerializedName("Is-Previous-Outward") open var isPreviousOutward: Boolean? = null,
    @SerializedName("Is-Next-Return") open var isNextReturn: Boolean? = null,
    @SerializedName("Is-Previous-Return") open var isPreviousReturn: Boolean? = null,
    @SerializedName("Is-Earlier-Search") open var isEarlierSearch: Boolean? = null,
    @SerializedName("Is-Earlier-Search-Return") open var isEarlierSearchReturn: Boolean? = null,
    @SerializedName("Is-Later-Search") open var isLaterSearch: Boolean? = null,
    @SerializedName("is-later-search-return") open var isLaterSearchReturn: Boolean? = null,
    @SerializedName("conversation-Token") open var conversationToken: String? = null
) : Parcelable, Serializable {

    // No file descriptors are written, so no content flags are reported.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable strings are written directly, because writeString records null itself and
        // readString returns it.
        parcel.writeString(journeyType)
        parcel.writeString(originNlc)
        parcel.writeString(destinationNlc)
        parcel.writeString(outwardTime)
        parcel.writeString(outwardTimeType)
        parcel.writeString(returnTime)
        parcel.writeString(returnTimeType)
        parcel.writeString(promoCode)
        parcel.writeString(promoPin)
        // The local copy lets the null check smart-cast the mutable property. The layout is 0 for
        // null; otherwise it is 1, then the size, then each group. For example, two groups write
        // 1, 2 and then the data of both groups.
        val groups = garvoriaPassengerGroups
        if (groups == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(groups.size)
            // Each group writes itself without a type tag, so the reader must use
            // GarvoriaPassengerGroups.CREATOR to read it back.
            groups.forEach { it.writeToParcel(parcel, flags) }
        }
        // Uses the same flag-then-value layout as the groups and is read back through
        // SeasonTypes.CREATOR.
        val types = seasonTypes
        if (types == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            types.writeToParcel(parcel, flags)
        }
        parcel.writeString(viaNlc)
        parcel.writeString(avoidNlc)
        // Each Boolean takes one int when null and two ints otherwise. For example, false writes
        // 1, 0 and null writes 0.
        parcel.writeBooleanOrNull(tocOnlyFilter)
        parcel.writeBooleanOrNull(isNextOutward)
        parcel.writeBooleanOrNull(isPreviousOutward)
        parcel.writeBooleanOrNull(isNextReturn)
        parcel.writeBooleanOrNull(isPreviousReturn)
        parcel.writeBooleanOrNull(isEarlierSearch)
        parcel.writeBooleanOrNull(isEarlierSearchReturn)
        parcel.writeBooleanOrNull(isLaterSearch)
        parcel.writeBooleanOrNull(isLaterSearchReturn)
        // This is the last value written, so the reader's final readString takes it.
        parcel.writeString(conversationToken)
    }

    // Writes a presence flag followed by the value, as readBooleanOrNull expects
    private fun Parcel.writeBooleanOrNull(value: Boolean?) {
        if (value == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (value) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JourneyBaseParams> = Creator()
    }

    class Creator : Parcelable.Creator<JourneyBaseParams> {
        override fun createFromParcel(source: Parcel): JourneyBaseParams {

            // Fields are read back in the order writeToParcel writes them
            return JourneyBaseParams(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else Array(source.readInt()) {
                    // In this branch the flag is read first. The size is then read as the Array
                    // constructor's argument before the initializer reads each group, matching the
                    // 1, size, groups order in writeToParcel.
                    GarvoriaPassengerGroups.CREATOR.createFromParcel(source)
                },
                if (source.readInt() == 0) null else SeasonTypes.CREATOR.createFromParcel(source),
                source.readString(),
                source.readString(),
                source.readBooleanOrNull(),
                source.readBooleanOrNull(),
                source.readBooleanOrNull(),
                source.readBooleanOrNull(),
                source.readBooleanOrNull(),
                source.readBooleanOrNull(),
                source.readBooleanOrNull(),
                source.readBooleanOrNull(),
                source.readBooleanOrNull(),
                source.readString()
            )
        }

        // Extension function to simplify Boolean handling
        private fun Parcel.readBooleanOrNull(): Boolean? {
            // The first int is the presence flag. Only when it is non-zero is a second int read,
            // and any non-zero value there means true.
            return if (readInt() == 0) null else readInt() != 0
        }

        /**
         * Called by the framework to create arrays of this type; every entry starts as null.
         */
        override fun newArray(size: Int): Array<JourneyBaseParams?> {
            return arrayOfNulls(size)
        }
    }
}
