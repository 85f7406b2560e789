/*
 * File item given by an asset path; the same path also serves as its fileName.
 */
package app.model

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AssetItem(
    @SerializedName("assetFilePath")
    val assetFilePath: String
) : BaseFileItem() {

    override val fileName: String
        get() = assetFilePath
}
