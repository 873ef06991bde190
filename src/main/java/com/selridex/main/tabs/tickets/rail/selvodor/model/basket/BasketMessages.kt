/*
 * Wraps an optional list of basket messages from the JSON key "basket-message" so it can be passed
 * as a Parcelable. writeToParcel writes a presence flag, the count and each message, and the
 * Parcel constructor reads them back in that order.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.BasketMessage

data class BasketMessages(
    @SerializedName("basket-message") val messagesList: List<BasketMessage>? = null
) : Parcelable {
    constructor(source: Parcel) : this(
        if (source.readInt() == 0) null else ArrayList<BasketMessage>().apply {
            repeat(source.readInt()) {
                // readParcelable pairs with writeParcelable, which stores each message's class
                // name, so the class loader is needed to resolve it; the !! throws if a null comes
                // back.
                add(source.readParcelable<BasketMessage>(BasketMessages::class.java.classLoader)!!)
            }
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (messagesList == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(messagesList?.size ?: 0)
            messagesList?.forEach { writeParcelable(it, flags) }
        }
        Unit
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BasketMessages> = object : Parcelable.Creator<BasketMessages> {
            override fun createFromParcel(source: Parcel): BasketMessages = BasketMessages(source)
            override fun newArray(size: Int): Array<BasketMessages?> = arrayOfNulls(size)
        }
    }
}
