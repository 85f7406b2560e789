/*
 * Gson-mapped pack metadata. It has a no-argument constructor, so any key missing from the JSON
 * leaves its field at the default: null, or 0 for freeNumber.
 */
package app.collage.data

import com.google.gson.annotations.SerializedName

class PackInfo {
    @SerializedName("id") var id: String? = null
    @SerializedName("name") var displayName: String? = null
    @SerializedName("path") var path: String? = null
    @SerializedName("unlock_type") var unlockType: String? = null
    @SerializedName("free_number") var freeNumber: Int = 0
    @SerializedName("data") var data: List<String>? = null
    /**
     * Has no SerializedName, so Gson maps it under its field name, tag.
     */
    var tag: String? = null
    /** Tab icon of the pack. */
    @JvmField @SerializedName("icon") var icon: String? = null
}
