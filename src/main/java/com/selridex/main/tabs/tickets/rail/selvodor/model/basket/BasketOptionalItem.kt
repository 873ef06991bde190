package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * An optional item of a basket (a travelcard, a CaltaRen or FirstBus ticket) with the additional
 * option it stands for and its selection state. State is the fifth component: callers read it as
 * component5().
 */
data class BasketOptionalItem(
        @field:SerializedName("id") var id: Int = 0,
        @field:SerializedName("name") var name: String? = null,
        @field:SerializedName("direction-type") var directionType: String? = null,
        @field:SerializedName("additional-option") var additionalOption: AdditionalOption? = null,
        @field:SerializedName("state") var state: String? = null) : Parcelable {

    val isTravelcard: Boolean
        get() = name?.contains("Travelcard") == true

    val isCaltaRen: Boolean
        get() = name?.contains("CaltaRen", true) == true

    val isFirstBus: Boolean
        get() = name?.contains("FirstBus", true) == true

    val isSelectionCommitted: Boolean
        get() = state == STATE_SELECTION_COMMITTED

    private constructor(source: Parcel) : this(
            source.readInt(),
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else AdditionalOption.CREATOR.createFromParcel(source),
            source.readString())

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(name)
        writeString(directionType)
        val option = additionalOption
        if (option == null) writeInt(0) else {
            writeInt(1)
            option.writeToParcel(dest, flags)
        }
        writeString(state)
    }

    companion object {
        const val STATE_SELECTION_COMMITTED = "SelectionCommitted"

        @JvmField
        val CREATOR: Parcelable.Creator<BasketOptionalItem> = object : Parcelable.Creator<BasketOptionalItem> {
            override fun createFromParcel(source: Parcel): BasketOptionalItem = BasketOptionalItem(source)
            override fun newArray(size: Int): Array<BasketOptionalItem?> = arrayOfNulls(size)
        }
    }
}
