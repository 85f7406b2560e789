/*
 * Carries background state across Android parcels in one of three forms: a result holding only
 * brush strokes, an edit holding a backdrop, strokes and an optional rotation, or a new background
 * holding a backdrop and an optional rotation. Each subclass writes its fields in a fixed order in
 * writeToParcel, and its nested creator reads them back in exactly that order, so the two sides
 * must change together. A nullable rotation is framed by an int flag, 0 for absent and 1 for
 * present, placed before its fields. Equality and hashing cover every field, and lists are
 * compared element by element.
 */
package alnoza

import android.os.Parcel
import android.os.Parcelable
import app.model.RotationData
import app.model.data.BrushStroke
import app.model2.Backdrop

/**
 * Sealed, so a when over a background can cover ResultBackground, EditBackground and NewBackground
 * without an else branch.
 */
sealed class AlnoZaBackground : Parcelable {
    /**
     * Holds only the stroke list, and its parcel form is the count followed by each stroke.
     */
    class ResultBackground(val listBrushData: List<BrushStroke>) : AlnoZaBackground() {
        override fun toString(): String {
            val sb = StringBuilder("ResultAlnoZa(listBrushData=")
            sb.append(listBrushData)
            sb.append(')')
            return sb.toString()
        }

        /**
         * Returning 0 declares that the parcel holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ResultBackground) return false

            if (listBrushData != other.listBrushData) return false

            return true
        }

        override fun hashCode(): Int {
            return listBrushData.hashCode()
        }

        /**
         * The size goes first so the creator knows how many strokes to read: three strokes write 3
         * and then three parcelables, and an empty list writes only 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val list: List<BrushStroke> = this.listBrushData
            parcel.writeInt(list.size)
            val it = list.iterator()
            while (it.hasNext()) {
                parcel.writeParcelable(it.next(), flags)
            }
        }

        class ResultBackgroundCreator : Parcelable.Creator<ResultBackground> {
            /**
             * Reads the count and then that many strokes, mirroring writeToParcel, and passes this
             * class's loader so the app's stroke classes can be resolved.
             */
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): ResultBackground {
                val size: Int = parcel.readInt()
                val listBrushData: ArrayList<BrushStroke?> = ArrayList<BrushStroke?>(size)
                for (i in 0 until size) {
                    listBrushData.add(
                        parcel.readParcelable<BrushStroke>(
                            ResultBackground::class.java.getClassLoader()
                        )
                    )
                }
                return ResultBackground(listBrushData as List<BrushStroke>)
            }

            override fun newArray(size: Int): Array<ResultBackground?> {
                return arrayOfNulls<ResultBackground?>(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ResultBackground> = ResultBackgroundCreator()
        }
    }

    class EditBackground(
        val backgroundType: Backdrop,
        val listBrushData: List<BrushStroke>,
        val rotation: RotationData?
    ) : AlnoZaBackground() {
        /**
         * Combines the fields with the usual 31 multiplier, in the same order that equals compares
         * them, and a null rotation adds 0: with a backdrop hash of 1, a list hash of 2 and no
         * rotation, the result is (1*31+2)*31 = 1023.
         */
        override fun hashCode(): Int {
            val hashCode = backgroundType.hashCode()
            val result = (hashCode * 31 + listBrushData.hashCode()) * 31
            val rotationData = this.rotation
            return result + (rotationData?.hashCode() ?: 0)
        }

        override fun toString(): String {
            val sb: StringBuilder = StringBuilder("Edit(backgroundType=")
            sb.append(backgroundType)
            sb.append(", listBrushData=")
            sb.append(listBrushData)
            sb.append(", rotation=")
            sb.append(rotation)
            sb.append(')')
            return sb.toString()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EditBackground) return false

            if (backgroundType != other.backgroundType) return false
            if (listBrushData != other.listBrushData) return false
            if (rotation != other.rotation) return false

            return true
        }

        /**
         * The layout is backdrop, stroke count, strokes, then a 0/1 flag and, if the flag is 1,
         * the rotation's own fields written inline rather than as a parcelable, which is why the
         * creator calls RotationData.CREATOR directly; two strokes with no rotation write
         * backdrop, 2, stroke, stroke, 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(this.backgroundType, flags)
            val list: List<BrushStroke> = this.listBrushData
            parcel.writeInt(list.size)
            val it = list.iterator()
            while (it.hasNext()) {
                parcel.writeParcelable(it.next(), flags)
            }
            val rotationData = this.rotation
            if (rotationData == null) {
                parcel.writeInt(0)
                return
            }
            parcel.writeInt(1)
            rotationData.writeToParcel(parcel, flags)
        }

        class EditBackgroundCreator : Parcelable.Creator<EditBackground> {
            /**
             * Reads in writeToParcel's order, so moving a step on either side shifts every later
             * read.
             */
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): EditBackground {
                val backgroundType: Backdrop? =
                    parcel.readParcelable(EditBackground::class.java.classLoader)

                val size = parcel.readInt()
                val listBrushData: ArrayList<BrushStroke?> = ArrayList<BrushStroke?>(size)
                for (i in 0 until size) {
                    listBrushData.add(
                        parcel.readParcelable<BrushStroke>(EditBackground::class.java.classLoader)
                    )
                }

                var rotation: RotationData? = null
                // Any non-zero flag means the rotation's fields follow.
                if (parcel.readInt() != 0) {
                    rotation = RotationData.CREATOR.createFromParcel(parcel)
                }

                // A null backdrop read from the parcel makes the !! throw a NullPointerException
                // here.
                return EditBackground(
                    backgroundType!!,
                    listBrushData as List<BrushStroke>,
                    rotation
                )
            }

            override fun newArray(size: Int): Array<EditBackground?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<EditBackground> = EditBackgroundCreator()
        }
    }

    class NewBackground(val backgroundType: Backdrop, val rotation: RotationData?) :
        AlnoZaBackground() {
        /**
         * Only the backdrop and rotation count here: a backdrop hash of 4 with no rotation gives
         * 4*31 = 124.
         */
        override fun hashCode(): Int {
            val hashCode = backgroundType.hashCode()
            val rotationData = this.rotation
            return hashCode * 31 + (rotationData?.hashCode() ?: 0)
        }

        override fun toString(): String {
            val sb: StringBuilder = StringBuilder("New(backgroundType=")
            sb.append(this.backgroundType)
            sb.append(", rotation=")
            sb.append(this.rotation)
            sb.append(')')
            return sb.toString()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NewBackground) return false

            if (backgroundType != other.backgroundType) return false
            if (rotation != other.rotation) return false

            return true
        }

        /**
         * Uses the same flag framing as EditBackground, without the stroke list.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(this.backgroundType, flags)
            if (this.rotation == null) {
                parcel.writeInt(0)
                return
            }
            parcel.writeInt(1)
            this.rotation.writeToParcel(parcel, flags)
        }

        class NewBackgroundCreator : Parcelable.Creator<NewBackground> {
            override fun createFromParcel(parcel: Parcel): NewBackground {
                // Kotlin evaluates arguments left to right, so the backdrop is read before the
                // flag, which matches the write order; a null backdrop throws at the !!.
                return NewBackground(
                    parcel.readParcelable<Backdrop>(NewBackground::class.java.getClassLoader())!!,
                    if (parcel.readInt() == 0)
                        null
                    else
                        RotationData.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<NewBackground?> {
                return arrayOfNulls<NewBackground?>(size)
            }
        }

        companion object {
            /**
             * Follows the same CREATOR convention as the other subclasses.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<NewBackground> = NewBackgroundCreator()
        }
    }
}
