/*
 * Defines the ticket kinds offered when booking, each tied to a string resource for its title, and
 * parcels them by constant name through a hand-written creator.
 */
package app.booking.garvoria

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.firstgreatwestern.R

enum class TicketType2(@StringRes val title: Int) : Parcelable {
    SINGLE(R.string.tickets_type_single),
    RETURN(R.string.tickets_type_return),
    SEASON(R.string.tickets_type_season),
    FLEXI(R.string.tickets_type_flexi_journey_settings);

    override fun describeContents(): Int = 0

    fun isFlexi(): Boolean = this == FLEXI

    fun isSeason(): Boolean = this == SEASON

    fun isSeasonOrFlexi(): Boolean = isSeason() || isFlexi()

    /**
     * Only the constant's name is written, so renaming a constant breaks reading of parcels
     * written before the change.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketType2> = TicketTypeCreator()
    }

}

private class TicketTypeCreator : Parcelable.Creator<TicketType2> {
    /**
     * The name must match a current constant: a null string fails the non-null assertion and an
     * unknown one makes valueOf throw.
     */
    override fun createFromParcel(parcel: Parcel): TicketType2 {
        return TicketType2.valueOf(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<TicketType2?> {
        return arrayOfNulls(size)
    }

}
