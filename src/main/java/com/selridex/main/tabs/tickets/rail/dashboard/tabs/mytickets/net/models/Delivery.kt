/*
 * Holds how a rail ticket is delivered: the method, collection and ITSO card details, and up to
 * three optional barcode lists. It copies itself to and from an Android Parcel by hand.
 * writeToParcel and Creator.createFromParcel must handle the fields in the same order: the method
 * name, four strings, then the status and each barcode list, each behind a presence flag. Each
 * Barcode is written with its own writeToParcel and read back through the Barcode parcelable
 * creator.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class Delivery(
    val method: DeliveryMethod,

    // Reference to collection ticket
    val collectionRef: String? = null,

    val collectionStation: String? = null,

    val itsoCardNumber: String? = null,

    val itsoFulfilmentRef: String? = null,

    // Status of an ITSO ticket
    var itsoStatus: ItsoTicketStatus? = null,

    val outwardsBarcodes: List<Barcode>? = null,

    val returnBarcodes: List<Barcode>? = null,

    val caltaRenBarcodes: List<Barcode>? = null
) : Parcelable {

    // Nullable status and barcode lists are preceded by a 0/1 presence flag
    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        // The method goes in by enum name, and the reader rebuilds it with valueOf, so the written
        // name must match a DeliveryMethod constant.
        writeString(method.name)
        writeString(collectionRef)
        writeString(collectionStation)
        writeString(itsoCardNumber)
        writeString(itsoFulfilmentRef)

        // A 0 flag means a null status. A 1 flag is followed by the constant's name.
        if (itsoStatus == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(itsoStatus?.name)
        }

        if (outwardsBarcodes == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // A present list is written as flag 1, then its size, then each barcode in order. For
            // example, two outward barcodes give 1, 2, barcode, barcode.
            writeInt(outwardsBarcodes.size)
            outwardsBarcodes.forEach { it.writeToParcel(this, flags) }
        }

        if (returnBarcodes == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(returnBarcodes.size)
            returnBarcodes.forEach { it.writeToParcel(this, flags) }
        }

        if (caltaRenBarcodes == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(caltaRenBarcodes.size)
            caltaRenBarcodes.forEach { it.writeToParcel(this, flags) }
        }
    }

    /**
     * Returning 0 declares no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Delivery> = Delivery.Creator()
    }

    class Creator : Parcelable.Creator<Delivery> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            // Arguments are evaluated in order, so the reads follow the write order. The !! on the
            // method string throws if that slot is null.
            Delivery(
                method = DeliveryMethod.valueOf(readString()!!),
                collectionRef = readString(),
                collectionStation = readString(),
                itsoCardNumber = readString(),
                itsoFulfilmentRef = readString(),
                itsoStatus = if (readInt() == 0) null else ItsoTicketStatus.valueOf(readString()!!),

                outwardsBarcodes = if (readInt() == 0) null else readInt().let { count ->
                    ArrayList<Barcode>(count).apply {
                        // this@run is the parcel, not the ArrayList that apply made the receiver.
                        // The creator reads exactly count barcodes into the list, which was
                        // presized to that count.
                        repeat(count) { add(parcelableCreator<Barcode>().createFromParcel(this@run)) }
                    }
                },

                returnBarcodes = if (readInt() == 0) null else readInt().let { count ->
                    ArrayList<Barcode>(count).apply {
                        repeat(count) { add(parcelableCreator<Barcode>().createFromParcel(this@run)) }
                    }
                },

                caltaRenBarcodes = if (readInt() == 0) null else readInt().let { count ->
                    ArrayList<Barcode>(count).apply {
                        repeat(count) { add(parcelableCreator<Barcode>().createFromParcel(this@run)) }
                    }
                }
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Delivery>(size)
    }

    /**
     * analyticsLabel is a fixed text per method, separate from the constant name used in parcels.
     */
    enum class DeliveryMethod(val analyticsLabel: String) {
        LOAD_TO_CARD("load to card"),
        LOAD_AT_STATION("load at station"),
        TOD("tod"),
        ETICKET("eTicket"),
        OTHER("other"),
    }

    enum class ItsoTicketStatus {
        AVAILABLE_TO_LOAD,
        FULFILMENT_IN_PROGRESS,
        COMPLETED,
        FAILED_CTR_SAVE,
        ;
    }
}
