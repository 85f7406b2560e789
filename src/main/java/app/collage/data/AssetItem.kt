/*
 * Gson-mapped record holding one assetFilePath string, compared by value.
 */
package app.collage.data

import com.google.gson.annotations.SerializedName

data class AssetItem(
    @SerializedName("assetFilePath")
    val assetFilePath: String,
)
