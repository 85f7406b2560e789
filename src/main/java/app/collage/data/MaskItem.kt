/*
 * A mask name plus a list of float positions, readable from JSON through the serialized names
 * "mask" and "position" and passable between Android components as a Parcelable. Writing and
 * reading the parcel must use the same field order. Equality and hashing both use the two values.
 */
package app.collage.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class MaskItem(
    @SerializedName("mask") val mask: String,
    @SerializedName("position") val positions: MutableList<Float>,
) : Parcelable {
    /**
     * Reads the parcel in the order writeToParcel wrote it: string, then count, then that many
     * floats. A null string makes the !! throw.
     */
    companion object CREATOR : Parcelable.Creator<MaskItem> {
        override fun createFromParcel(parcel: Parcel) =
            MaskItem(
                mask = parcel.readString()!!,
                positions = MutableList(parcel.readInt()) {
                    parcel.readFloat()
                },
            )

        override fun newArray(size: Int) = arrayOfNulls<MaskItem>(size)
    }

    override fun toString() = "MaskItem(mask=$mask, position=$positions)"
    override fun describeContents() = 0
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MaskItem) return false

        // Compared by value, so two items with equal strings and equal float lists in the same
        // order are equal.
        if (mask != other.mask) {
            return false
        }
        if (positions != other.positions) {
            return false
        }
        return true
    }
    override fun hashCode(): Int {
        var result = mask.hashCode()
        result = 31 * result + positions.hashCode()
        return result
    }
    /**
     * For mask "m" with positions [0.5, 1.0], this writes "m", 2, 0.5, 1.0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(mask)
        out.writeInt(positions.size)
        positions.forEach { out.writeFloat(it) }
    }
}
