/*
 * Carries one page of fonts parsed from JSON: the list under "fonts" and the offset of the next
 * page under "next_offset". Each FontItem is Parcelable on its own, while the page wrapper is not,
 * so single fonts can be handed between components without the page. Equality of two pages
 * compares their font lists element by element through FontItem.equals, then compares the offset.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class FontResponse(
        @SerializedName("fonts")
        val items: List<FontResponse.FontItem>,
        @SerializedName("next_offset")
        val nextOffset: Int
) {
    /** The page's fonts, under the name the font-page mapper (app.callbacks.QuoteMapper) reads. */
    val fonts: List<FontItem>
        get() = items

    /**
     * One font entry; pro marks a font flagged as pro in the JSON and, like the four strings,
     * takes part in equality.
     */
    class FontItem(
            @SerializedName("id")
            val id: String,
            @SerializedName("preview")
            val preview: String,
            @SerializedName("path")
            val path: String,
            @SerializedName("name")
            val name: String,
            @SerializedName("pro")
            val pro: Boolean
    ) : Parcelable {
        override fun describeContents() = 0

        /**
         * Booleans go through the parcel as an int: writeToParcel writes 1 for true and 0 for
         * false, and any nonzero int reads back as true. The four strings are read in the order
         * id, preview, path, name.
         */
        private constructor(source: Parcel) : this(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt() != 0
        )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FontResponse.FontItem) return false
            if (id != other.id) return false
            if (preview != other.preview) return false
            if (path != other.path) return false
            if (name != other.name) return false
            if (pro != other.pro) return false
            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + preview.hashCode()
            result = 31 * result + path.hashCode()
            result = 31 * result + name.hashCode()
            // The flag adds 1 or 0, so two fonts that differ only in pro get hashes that differ by
            // exactly 1.
            result = 31 * result + (if (pro) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "Item(" +
                    "id=$id, " +
                    "preview=$preview, " +
                    "path=$path, " +
                    "name=$name, " +
                    "pro=$pro" +
                    ")"
        }

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(id)
            writeString(preview)
            writeString(path)
            writeString(name)
            writeInt(if (pro) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FontResponse.FontItem> = object : Parcelable.Creator<FontResponse.FontItem> {
                override fun createFromParcel(source: Parcel): FontResponse.FontItem = FontResponse.FontItem(source)

                override fun newArray(size: Int): Array<FontResponse.FontItem?> = arrayOfNulls(size)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontResponse) return false
        // Kotlin list != compares sizes and elements in order, so the same fonts in another order
        // make the pages unequal.
        if (items != other.items) return false
        if (nextOffset != other.nextOffset) return false
        return true
    }

    override fun hashCode(): Int {
        var result = items.hashCode()
        result = 31 * result + nextOffset
        return result
    }

    override fun toString(): String {
        return "FontResponse(" +
                "items=$items, " +
                "nextOffset=$nextOffset" +
                ")"
    }


}
