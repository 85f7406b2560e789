/*
 * Gson fills this from a JSON error response; only message can be read outside the class.
 */
package data.flow

import com.google.gson.annotations.SerializedName

data class ErrorBody(
    @SerializedName("statusCode")
    private val status: Int?,

    @SerializedName("error")
    private val error: String?,

    @SerializedName("message")
    val message: String?
)
