package pickimage

import android.os.Parcel
import android.os.Parcelable

abstract class PickImageArgs() : Parcelable {
    data class PickConfig(
        val max: Int = 1,
        val min: Int = 1,
        val currentSelected: List<String> = emptyList(),
        val resultKey: String = "",
        val finishWhenSelectSingle: Boolean = false,
        val type: PickType? = null
    ) : PickImageArgs(
        
    ) {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order must match createFromParcel exactly: max, min, list, key, flag, then the
         * type marker.
         */
        override fun writeToParcel(parcel: Parcel, i: Int) {
            parcel.writeInt(this.max)
            parcel.writeInt(this.min)
            parcel.writeStringList(this.currentSelected)
            parcel.writeString(this.resultKey)
            parcel.writeInt(if (this.finishWhenSelectSingle) {
                1
            } else {
                0
            })
            // A 0/1 marker comes before the type so that null round-trips. The type is stored by
            // enum name, so renaming a constant breaks reading parcels written before the rename.
            if (this.type == null) {
                parcel.writeInt(0)
                return
            }
            parcel.writeInt(1)
            parcel.writeString(this.type.name)
        }

        public class PickOptionsCreator() : Parcelable.Creator<PickConfig> {
            override fun createFromParcel(
                parcel: Parcel
            ): PickConfig {
                // Reads fields in write order. The flag comes back true for any nonzero int.
                return PickConfig(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        PickType.valueOf(
                            parcel.readString()
                        )
                    }
                )
            }

            override fun newArray(
                i: Int
            ): Array<PickConfig?> {
                return arrayOfNulls(
                    i
                )
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PickConfig> = PickOptionsCreator()
        }
    }
}
