package adjust

import android.os.Parcel
import android.os.Parcelable

/**
 * What the glitch-adjust screen hands back under "extrasAdjustGlitch": the glitch effect id (its
 * type name) and the progress the user chose.
 */
data class AdjustGlitchResult(
    val id: String,
    val progress: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    /** Writes the id, then the progress; createFromParcel reads them back in this order. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeInt(progress)
    }

    companion object CREATOR : Parcelable.Creator<AdjustGlitchResult> {
        override fun createFromParcel(parcel: Parcel): AdjustGlitchResult {
            return AdjustGlitchResult(parcel.readString() ?: "", parcel.readInt())
        }

        override fun newArray(size: Int): Array<AdjustGlitchResult?> {
            return arrayOfNulls(size)
        }
    }
}
