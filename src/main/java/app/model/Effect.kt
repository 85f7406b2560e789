/*
 * Models the image effects a user can apply as a closed set of three Parcelable kinds, each able
 * to produce a string key and to round-trip through a Parcel. Normal and glitch effects keep an
 * int type that is written to the parcel as a string through f_2 or e_2 and turned back into an
 * int when read, while an adjust effect stores its AdjustType by enum name. Each subclass's Parcel
 * constructor must read fields in the order its writeToParcel writes them.
 */
package app.model

import app.adjust.AdjustType
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.e_2
import androidx.activity.f_2
import enums.EnumOrdinals

sealed class Effect : Parcelable {
    /**
     * Built on each call from the subclass: an adjust effect with progress 50 gives its type's key
     * followed by "_50"; a glitch effect joins e_2.c(type) and its progress the same way, and a
     * normal effect's key is f_2.d(type) alone, with no progress part.
     */
    val key: String
        get() = when (this) {
            is Effect.NormalEffect -> f_2.d(this.type)
            is Effect.AdjustEffect -> "${this.type.key}_${this.adjustProgress}"
            is Effect.GlitchEffect -> "${e_2.c(this.type)}_${this.adjustProgress}"
        }

    // type is an int code that f_2 converts to and from a string
    class NormalEffect(@JvmField val type: Int) : Effect() {
        override fun describeContents() = 0

        private constructor(source: Parcel) : this(
                f_2.j(source.readString())
        )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Effect.NormalEffect) return false
            if (type != other.type) return false
            return true
        }

        /**
         * Equality compares the raw int type, while the hash uses EnumOrdinals.ordinalOf(type)
         * instead of the int itself.
         */
        override fun hashCode(): Int {
            return EnumOrdinals.ordinalOf(type)
        }

        override fun toString(): String {
            return "Normal(type=${f_2.i(type)})"
        }

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(f_2.h(type))
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Effect.NormalEffect> = object : Parcelable.Creator<Effect.NormalEffect> {
                override fun createFromParcel(source: Parcel): Effect.NormalEffect = Effect.NormalEffect(source)

                override fun newArray(size: Int): Array<Effect.NormalEffect?> = arrayOfNulls(size)
            }
        }
    }

    // type is an int code that e_2 converts to and from a string
    class GlitchEffect(@JvmField val type: Int, @JvmField var adjustProgress: Int) : Effect() {
        override fun describeContents() = 0

        /**
         * Reads the type string and turns it back into an int through e_2.k, then reads the
         * progress, matching the order writeToParcel uses.
         */
        private constructor(source: Parcel) : this(
                e_2.k(source.readString()),
                source.readInt()
        )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Effect.GlitchEffect) return false
            if (type != other.type) return false
            if (adjustProgress != other.adjustProgress) return false
            return true
        }

        /**
         * adjustProgress is a var that takes part in equals and hashCode, so changing it while the
         * effect sits in a hash-based set or map leaves it under the wrong hash.
         */
        override fun hashCode(): Int {
            var result = EnumOrdinals.ordinalOf(type)
            result = 31 * result + adjustProgress
            return result
        }

        override fun toString(): String {
            return "Glitch(" +
                    "type=${e_2.j(type)}, " +
                    "adjustProgress=$adjustProgress" +
                    ")"
        }

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(e_2.i(type))
            writeInt(adjustProgress)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Effect.GlitchEffect> = object : Parcelable.Creator<Effect.GlitchEffect> {
                override fun createFromParcel(source: Parcel): Effect.GlitchEffect = Effect.GlitchEffect(source)

                override fun newArray(size: Int): Array<Effect.GlitchEffect?> = arrayOfNulls(size)
            }
        }
    }

    class AdjustEffect(@JvmField val type: AdjustType, @JvmField val adjustProgress: Int) : Effect() {
        override fun describeContents() = 0

        /**
         * The parcel holds the enum constant's name, as writeToParcel writes type.name; valueOf
         * throws IllegalArgumentException if that name is not an AdjustType constant, and !!
         * throws on a null string.
         */
        private constructor(source: Parcel) : this(
                AdjustType.valueOf(source.readString()!!),
                source.readInt()
        )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Effect.AdjustEffect) return false
            if (type != other.type) return false
            if (adjustProgress != other.adjustProgress) return false
            return true
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + adjustProgress
            return result
        }

        override fun toString(): String {
            return "Adjust(" +
                    "type=$type, " +
                    "adjustProgress=$adjustProgress" +
                    ")"
        }

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(type.name)
            writeInt(adjustProgress)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Effect.AdjustEffect> = object : Parcelable.Creator<Effect.AdjustEffect> {
                override fun createFromParcel(source: Parcel): Effect.AdjustEffect = Effect.AdjustEffect(source)

                override fun newArray(size: Int): Array<Effect.AdjustEffect?> = arrayOfNulls(size)
            }
        }
    }
}
