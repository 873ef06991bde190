/*
 * Wraps the order's stage string. Gson serializes it under "stage", and it is parceled as that
 * single string, which StatusCreator reads back.
 */
package app.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Status2(
        @Expose @SerializedName("stage") private val stage: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two statuses are equal exactly when their stage strings are equal, and hashCode returns that
     * string's hash to match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Status2) return false

        if (stage != other.stage) return false

        return true
    }

    override fun hashCode(): Int {
        return stage.hashCode()
    }

    override fun toString(): String {
        return "StatusRavelin(stage=$stage)"
    }

    /**
     * Order2 writes this last, so it is the final value read when an order is rebuilt.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(stage)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Status2> = StatusCreator()
    }

    class StatusCreator : Parcelable.Creator<Status2> {
        override fun createFromParcel(parcel: Parcel): Status2 {
            return Status2(parcel.readString())
        }

        override fun newArray(size: Int): Array<Status2?> {
            return arrayOfNulls(size)
        }
    }
}
