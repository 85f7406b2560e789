/*
 * Carries the current edit-text string across a Parcel as a single string. Reading it back fails
 * with a null-pointer exception if no string was written.
 */
package edittext

import android.os.Parcel
import android.os.Parcelable

data class EditTextTransitionData(
    val currentText: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currentText)
    }

    companion object CREATOR : Parcelable.Creator<EditTextTransitionData> {
        override fun createFromParcel(source: Parcel): EditTextTransitionData {
            val text = source.readString()!!
            return EditTextTransitionData(text)
        }
        override fun newArray(size: Int): Array<EditTextTransitionData?> = arrayOfNulls(size)
    }
}
