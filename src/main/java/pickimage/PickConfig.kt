package pickimage

import android.os.Parcel
import android.os.Parcelable

abstract class PickConfig() : Parcelable {
    data class PickOptions(
        val maxCount: Int = 1,
        val minCount: Int = 1,
        val currentSelected: List<String> = emptyList(),
        val resultKey: String = "",
        val finishWhenSelectSingle: Boolean = false,
        val mode: Int = 0
    ) : PickConfig(
        
    ) {
        /** Same as maxCount and minCount, as fields for the Java click handler. */
        @JvmField
        val max: Int = maxCount

        @JvmField
        val min: Int = minCount

        /** The selection bounds as the Java confirm click (click/FragmentClickListener kind 4) reads them. */
        fun getMax(): Int = max

        fun getMin(): Int = min

        /**
         * The preview type for PreviewImagesActivity: PIP (mode 1) and collage (mode 2) pick through
         * the preview, whose PreviewImagesResult their result observers read; null (the editor's
         * mode 0, free style's mode 3) returns the picks directly as the list those observers read.
         */
        val type: Int? get() = mode.takeIf { it == 1 || it == 2 }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order must match createFromParcel exactly: max, min, list, key, flag, then the
         * type marker.
         */
        override fun writeToParcel(parcel: Parcel, i: Int) {
            parcel.writeInt(this.maxCount)
            parcel.writeInt(this.minCount)
            parcel.writeStringList(this.currentSelected)
            parcel.writeString(this.resultKey)
            parcel.writeInt(if (this.finishWhenSelectSingle) {
                1
            } else {
                0
            })
            parcel.writeInt(this.mode)
        }

        public class PickOptionsCreator() : Parcelable.Creator<PickOptions> {
            override fun createFromParcel(
                parcel: Parcel
            ): PickOptions {
                // Reads fields in write order. The flag comes back true for any nonzero int.
                return PickOptions(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.createStringArrayList() ?: emptyList(),
                    parcel.readString() ?: "",
                    parcel.readInt() != 0,
                    parcel.readInt()
                )
            }

            override fun newArray(
                i: Int
            ): Array<PickOptions?> {
                return arrayOfNulls(
                    i
                )
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PickOptions> = PickOptionsCreator()
        }
    }
}
