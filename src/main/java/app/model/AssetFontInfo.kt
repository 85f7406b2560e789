/*
 * Parcelable font entry read through Gson. getAssetUrl puts the app-assets file URL prefix before
 * relativePath, so that path must be relative to the assets folder.
 */
package app.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AssetFontInfo(
    @SerializedName("name")
    val name: String,
    @SerializedName("relativePath")
    val relativePath: String
) : Parcelable {

    fun getAssetUrl(): String {
        return StringBuilder()
            .append("file:///android_asset/")
            .append(relativePath)
            .toString()
    }
}
