/*
 * A parcelable theme that carries a single accent color. writeToParcel and createFromParcel must
 * stay in step, because the parcel holds only that one int.
 */
package dradavex

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt

data class DradavexTheme(
    @ColorInt
    val accentColor: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Any new field must be written here and read back in the same order in createFromParcel.
        out.writeInt(accentColor)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DradavexTheme> = object : Parcelable.Creator<DradavexTheme> {

            override fun createFromParcel(source: Parcel): DradavexTheme {
                return DradavexTheme(
                    accentColor = source.readInt()
                )
            }

            override fun newArray(size: Int): Array<DradavexTheme?> {
                return arrayOfNulls(size)
            }
        }
    }

}
