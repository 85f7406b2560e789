/*
 * Parcelable holder that carries the current edit text as a single string.
 */
package app.textedit

import android.os.Parcel
import android.os.Parcelable

data class EditTextTransitionData(val currentText: String) :
  Parcelable {
  companion object {
    @JvmField val CREATOR: Parcelable.Creator<EditTextTransitionData> = TransitionDataCreator()
  }

  override fun describeContents(): Int = 0
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(currentText)
  }

  class TransitionDataCreator : Parcelable.Creator<EditTextTransitionData> {
    override fun createFromParcel(parcel: Parcel): EditTextTransitionData {
      // Reads back the one string written by writeToParcel; a parcel holding null at that position
      // throws.
      return EditTextTransitionData(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<EditTextTransitionData?> = arrayOfNulls(size)
  }
}
