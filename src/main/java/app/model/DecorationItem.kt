/*
 * Gson-mapped decoration record with an id, a path and a string data payload.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class DecorationItem(
    @SerializedName("id")
    val id: String,
    @SerializedName("path")
    val path: String,
    @SerializedName("data")
    val data: String
)
