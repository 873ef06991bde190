/*
 * Carries a rail journey search's inputs, extending JourneyBaseParams with names, passenger
 * counts, season, smartcard and change-journey fields, and moves them through an Android Parcel.
 * writeToParcel writes the constructor's fields in their declared order, then the inherited time,
 * search-flag and token fields. Creator.createFromParcel reads the same sequence back, passing the
 * first part to the constructor by position and setting the rest on the new instance. A Parcel
 * stores no field names, so both methods must keep the same order and encoding, and one mismatch
 * shifts every later read. The SerializedName annotations give the JSON names Gson uses.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.selridex.app.provider.model.FareClassType
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.net.model.GarvoriaPassengerGroups

/**
 * Time values are passed to the base as null and set on the instance afterwards; the parcel
 * carries them with the other inherited search fields.
 */
class JourneyParams @JvmOverloads constructor(
    override var journeyType: String? = null,
    override var originNlc: String? = null,
    @SerializedName("originName") var originName: String? = null,
    override var destinationNlc: String? = null,
    @SerializedName("destinationName") var destinationName: String? = null,
    override var outwardTimeType: String? = null,
    override var returnTimeType: String? = null,
    @SerializedName("adults") var adults: Int,
    @SerializedName("children") var children: Int,
    @SerializedName("braroza") var braroza: String? = null,
    override var promoCode: String? = null,
    override var promoPin: String? = null,
    override var garvoriaPassengerGroups: Array<GarvoriaPassengerGroups>? = null,
    @SerializedName("Rail-Cards") var garvoriaDetails: List<GarvoriaDetails>? = null,
    @SerializedName("start-date") var startDate: String? = null,
    @SerializedName("end-date") var endDate: String? = null,
    @SerializedName("is-Flexi-Season") var isFlexiSeason: Boolean? = null,
    override var seasonTypes: SeasonTypes? = null,
    var smartcards: List<String>? = null,
    override var avoidNlc: String? = null,
    override var viaNlc: String? = null,
    var originalOutwardFareClass: FareClassType? = null,
    var originalReturnFareClass: FareClassType? = null,
    var isChangeOutwardJourneySelected: Boolean? = null,
    var isChangeReturnJourneySelected: Boolean? = null,
    var isReturnOfReturnOfTwoSingles: Boolean? = null
) : JourneyBaseParams(
    journeyType = journeyType,
    originNlc = originNlc,
    destinationNlc = destinationNlc,
    outwardTime = null,
    outwardTimeType = outwardTimeType,
    returnTime = null,
    returnTimeType = returnTimeType,
    promoCode = promoCode,
    promoPin = promoPin,
    garvoriaPassengerGroups = garvoriaPassengerGroups,
    seasonTypes = seasonTypes,
    viaNlc = viaNlc,
    avoidNlc = avoidNlc
) {

    // A named creator class whose single instance is exposed as CREATOR below; each of its reads
    // pairs with one write in writeToParcel.
    class Creator : Parcelable.Creator<JourneyParams> {
        /**
         * Builds a fresh instance from the parcel's current read position, and each read moves
         * that position forward.
         */
        override fun createFromParcel(source: Parcel): JourneyParams {
            // Kotlin evaluates these arguments left to right, so the read order is the
            // constructor's parameter order, and position alone decides which field gets which
            // value; swapping two String parameters would quietly swap their data.
            return JourneyParams(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt(),
                source.readInt(),
                source.readString(),
                source.readString(),
                source.readString(),
                when (source.readInt()) {
                    // A 0 flag means null and nothing more follows; otherwise the next int is the
                    // count, so 1, 2 and then two groups' bytes give a two-element array.
                    0 -> null
                    else -> Array(source.readInt()) { GarvoriaPassengerGroups.CREATOR.createFromParcel(source) }
                },
                when (source.readInt()) {
                    // garvoriaDetails is read into an ArrayList using the same flag, count and
                    // elements layout as the groups above.
                    0 -> null
                    else -> arrayListOf<GarvoriaDetails>().apply {
                        // The count comes from the parcel itself; each element then reads its own
                        // bytes in turn, so the element format must also match what
                        // GarvoriaDetails writes.
                        val size = source.readInt()
                        for(i in 0 until size) {
                            add(GarvoriaDetails.CREATOR.createFromParcel(source))
                        }
                    }
                },
                source.readString(),
                source.readString(),
                source.readInt().let {
                    // A flag and then a value: 1,0 reads back false, 1,1 reads true and a lone 0
                    // reads null; any nonzero value int also reads as true.
                    when (it) {
                        0 -> null
                        else -> source.readInt() != 0
                    }
                },
                when(source.readInt()) {
                    // After a 1 flag, SeasonTypes reads its own bytes, which must match what
                    // seasonTypes.writeToParcel produced.
                    0 -> null
                    else -> SeasonTypes.CREATOR.createFromParcel(source)
                },
                source.createStringArrayList(),
                source.readString(),
                source.readString(),
                when(source.readInt()) {
                    // Fare classes travel as enum names. valueOf throws IllegalArgumentException
                    // if the written name is no longer a FareClassType constant, while reordering
                    // the constants leaves parcels readable.
                    0 -> null
                    else -> FareClassType.valueOf(source.readString()!!)
                },
                when(source.readInt()) {
                    0 -> null
                    else -> FareClassType.valueOf(source.readString()!!)
                },
                source.readInt().let {
                    // The three change-journey flags use the same flag-then-value encoding as
                    // isFlexiSeason, in constructor order.
                    when (it) {
                        0 -> null
                        else -> source.readInt() != 0
                    }
                },
                source.readInt().let {
                    when (it) {
                        0 -> null
                        else -> source.readInt() != 0
                    }
                },
                source.readInt().let {
                    when (it) {
                        0 -> null
                        else -> source.readInt() != 0
                    }
                }
            ).apply {
                // These reads come after construction because the base class receives null times;
                // they set the inherited fields in the order writeToParcel appends them.
                outwardTime = source.readString()
                returnTime = source.readString()
                // readValue reads writeValue's type tag first, so a null that was written comes
                // back as null and the Boolean? cast holds; a null class loader is enough for
                // Boolean.
                tocOnlyFilter = source.readValue(null) as Boolean?
                isNextOutward = source.readValue(null) as Boolean?
                isPreviousOutward = source.readValue(null) as Boolean?
                isNextReturn = source.readValue(null) as Boolean?
                isPreviousReturn = source.readValue(null) as Boolean?
                isEarlierSearch = source.readValue(null) as Boolean?
                isEarlierSearchReturn = source.readValue(null) as Boolean?
                isLaterSearch = source.readValue(null) as Boolean?
                isLaterSearchReturn = source.readValue(null) as Boolean?
                conversationToken = source.readString()
            }
        }

        /**
         * Parcelable.Creator requires this for typed arrays; the entries stay null until filled.
         */
        override fun newArray(size: Int): Array<JourneyParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is the form Android looks up when it
         * unparcels a Parcelable class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<JourneyParams> = Creator()
    }

    // Nullable values are written with a leading presence flag: 0 for null, 1 followed by the value.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeString encodes null on its own, so plain String fields need no separate presence
        // flag.
        out.writeString(journeyType)
        out.writeString(originNlc)
        out.writeString(originName)
        out.writeString(destinationNlc)
        out.writeString(destinationName)
        out.writeString(outwardTimeType)
        out.writeString(returnTimeType)
        // adults and children are non-null Ints written without a flag, so they read straight back
        // with readInt.
        out.writeInt(adults)
        out.writeInt(children)
        out.writeString(braroza)
        out.writeString(promoCode)
        out.writeString(promoPin)
        // garvoriaPassengerGroups and garvoriaDetails share one layout: a 0 flag for null,
        // otherwise a 1 flag, the size, then each element, so an empty collection still writes 1
        // then 0 and reads back as empty rather than null.
        if (garvoriaPassengerGroups == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(garvoriaPassengerGroups!!.size)
            garvoriaPassengerGroups!!.forEach { it.writeToParcel(out, flags) }
        }
        if(garvoriaDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(garvoriaDetails!!.size)
            garvoriaDetails!!.forEach { it.writeToParcel(out, flags) }
        }
        out.writeString(startDate)
        out.writeString(endDate)
        // isFlexiSeason = false writes 1 then 0, while null writes only 0, so the reader must
        // check the flag before it reads a value.
        if(isFlexiSeason == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isFlexiSeason!!) 1 else 0)
        }
        if(seasonTypes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            seasonTypes!!.writeToParcel(out, flags)
        }

        // writeStringList encodes null on its own, and createStringArrayList returns either that
        // null or an ArrayList.
        out.writeStringList(smartcards)
        out.writeString(avoidNlc)
        out.writeString(viaNlc)
        // Only the enum name is written, matching the valueOf read in Creator.
        if (originalOutwardFareClass == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(originalOutwardFareClass!!.name)
        }
        if (originalReturnFareClass == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(originalReturnFareClass!!.name)
        }

        // These three flags must follow the constructor's last three parameters in order, because
        // the reader passes them by position.
        if (isChangeOutwardJourneySelected == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isChangeOutwardJourneySelected!!) 1 else 0)
        }

        if (isChangeReturnJourneySelected == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isChangeReturnJourneySelected!!) 1 else 0)
        }

        if (isReturnOfReturnOfTwoSingles == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isReturnOfReturnOfTwoSingles!!) 1 else 0)
        }

        // The inherited times, search flags and token come last and are read back after the
        // constructor's fields; writeValue's type tag marks a null flag. New fields added after
        // them must be added at the end of both methods.
        out.writeString(outwardTime)
        out.writeString(returnTime)
        out.writeValue(tocOnlyFilter)
        out.writeValue(isNextOutward)
        out.writeValue(isPreviousOutward)
        out.writeValue(isNextReturn)
        out.writeValue(isPreviousReturn)
        out.writeValue(isEarlierSearch)
        out.writeValue(isEarlierSearchReturn)
        out.writeValue(isLaterSearch)
        out.writeValue(isLaterSearchReturn)
        // conversationToken is the last read in Creator's apply block, and nothing is written
        // after it.
        out.writeString(conversationToken)
    }
}
