/*
 * Holds one quote parsed from JSON with its category, source and content; it is not Parcelable.
 */
package app.model

import com.google.gson.annotations.SerializedName

class Quote(
        @SerializedName("category")
        val category: String,
        @SerializedName("source")
        val source: String,
        @SerializedName("content")
        val content: String
) {

    /**
     * Two quotes are equal only when category, source and content all match, and hashCode folds
     * the same three fields with the multiplier 31.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Quote) return false
        if (category != other.category) return false
        if (source != other.source) return false
        if (content != other.content) return false
        return true
    }

    override fun hashCode(): Int {
        var result = category.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }

    override fun toString(): String {
        return "Quote(" +
                "category=$category, " +
                "source=$source, " +
                "content=$content" +
                ")"
    }

}
