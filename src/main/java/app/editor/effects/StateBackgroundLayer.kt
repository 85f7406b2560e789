/*
 * Describes a background layer whose content is either a color or an image id and file path, along
 * with an opacity. Gson writes the content and opacity, and the transient drawable field stays out
 * of the output.
 */
package app.editor.effects

import android.graphics.drawable.Drawable
import com.google.gson.annotations.SerializedName

data class StateBackgroundLayer(
    @SerializedName("layerType")
    var layerType: LayerContent? = null,
    @SerializedName("opacity")
    var opacity: Int = 0,
) {
    sealed class LayerContent {
        data class LayerColor(
            @SerializedName("color")
            val color: Int
        ) : LayerContent()

        data class LayerImage(
            @SerializedName("id")
            val id: String,
            @SerializedName("filePath")
            var filePath: String
        ) : LayerContent()
    }

    @Transient
    @JvmField
    var drawable: Drawable? = null
}
