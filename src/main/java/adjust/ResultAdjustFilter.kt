/*
 * Wraps a list of adjust effects as a Parcelable, written as the list size and then each effect in
 * order, the same layout AdjustFilterTransitionData uses.
 */
package adjust

import android.os.Parcel
import android.os.Parcelable
import app.model.Effect.AdjustEffect

data class ResultAdjustFilter(
    val filters: List<AdjustEffect>
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(filters.size)
        filters.forEach {
            it.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ResultAdjustFilter> {
        override fun createFromParcel(parcel: Parcel): ResultAdjustFilter {
            val size = parcel.readInt()
            val filters = ArrayList<AdjustEffect>(size)
            // Reads exactly the count written before the effects, for example 3 followed by three
            // effects; a count of 0 gives an empty list.
            for (i in 0 until size) {
                filters.add(AdjustEffect.CREATOR.createFromParcel(parcel))
            }
            return ResultAdjustFilter(filters)
        }

        override fun newArray(size: Int): Array<ResultAdjustFilter?> {
            return arrayOfNulls(size)
        }

    }
}
