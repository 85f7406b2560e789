/*
 * Defines four singleton picker states that can pass through an Android Parcel. Each object writes
 * one int marker, and its CREATOR reads that int back and returns the same singleton. Identity
 * therefore survives parcelling, and reference checks against these objects still hold after a
 * restore. All four objects write the same value, 1, so the state that comes back is decided by
 * which CREATOR the reader uses, not by the int.
 */
package vj

import android.os.Parcel
import android.os.Parcelable

sealed class PickerState : Parcelable {

    object DefaultState : PickerState() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DefaultState> {
            override fun createFromParcel(parcel: Parcel): DefaultState {
                // The int is read only to keep the parcel position in step with writeToParcel; its
                // value is never checked.
                parcel.readInt()
                return DefaultState
            }

            override fun newArray(size: Int): Array<DefaultState?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Any change to what is written here must be matched by the read in this object's
            // CREATOR.
            out.writeInt(1)
        }

        override fun describeContents() = 0
    }

    object OnState : PickerState() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OnState> {
            override fun createFromParcel(parcel: Parcel): OnState {
                parcel.readInt()
                return OnState
            }

            override fun newArray(size: Int): Array<OnState?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun describeContents() = 0
    }

    object HiddenState : PickerState() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HiddenState> {
            override fun createFromParcel(parcel: Parcel): HiddenState {
                parcel.readInt()
                return HiddenState
            }

            override fun newArray(size: Int): Array<HiddenState?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun describeContents() = 0
    }

    object OffState : PickerState() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OffState> {
            override fun createFromParcel(parcel: Parcel): OffState {
                parcel.readInt()
                return OffState
            }

            override fun newArray(size: Int): Array<OffState?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun describeContents() = 0
    }
}
