/*
 * Holds one quote loaded through the serialized names "category", "source" and "content". Outside
 * code can read category and content but not assign them, and source stays hidden except in
 * equals, hashCode and toString.
 */
package app.collage.data

import com.google.gson.annotations.SerializedName

class Quote {
  /**
   * lateinit has no default, so reading a field that was never set throws. hashCode, toString and
   * equals all read every field, so they throw on a quote whose data lacks a value.
   */
  @SerializedName("category") lateinit var category: String
    private set

  @SerializedName("source") private lateinit var source: String

  @SerializedName("content") lateinit var content: String
    private set

  override fun hashCode(): Int {
    var result = category.hashCode()
    result = 31 * result + source.hashCode()
    result = 31 * result + content.hashCode()
    return result
  }

  override fun toString(): String {
    return "Quote(category=$category, source=$source, content=$content)"
  }

  /**
   * Two quotes are equal only when all three strings match.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Quote) return false

    if (category != other.category) return false
    if (source != other.source) return false
    if (content != other.content) return false

    return true
  }
}
