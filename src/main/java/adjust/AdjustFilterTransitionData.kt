/*
 * Carries a list of adjust effects through a Parcel, written as the list size followed by each
 * effect's own writeToParcel output, and rebuilds the list in the same order with
 * AdjustEffect.CREATOR.
 */
package adjust

import android.os.Parcel
import android.os.Parcelable
import app.model.Effect.AdjustEffect

internal data class AdjustFilterTransitionData(
    val filters: List<AdjustEffect>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The size goes first because createFromParcel reads it to know how many effects follow; a
        // size of 0 reads back as an empty list.
        out.writeInt(filters.size)
        filters.forEach {
            it.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<AdjustFilterTransitionData> {
        override fun createFromParcel(parcel: Parcel): AdjustFilterTransitionData {
            val size = parcel.readInt()
            val filters = ArrayList<AdjustEffect>(size)
            for (i in 0 until size) {
                filters.add(AdjustEffect.CREATOR.createFromParcel(parcel))
            }
            return AdjustFilterTransitionData(filters)
        }

        override fun newArray(size: Int): Array<AdjustFilterTransitionData?> {
            return arrayOfNulls(size)
        }

    }
}
