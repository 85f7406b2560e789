package app.editor.effects

import android.graphics.drawable.Drawable
import serialization.FieldKey

/**
 * layerType may stay null, so readers must handle a layer with no content.
 */
data class StateBackgroundLayer(
    @FieldKey("layerType")
    var layerType: LayerContent? = null,
    @FieldKey("opacity")
    var opacity: Int = 0,
) {
    sealed class LayerContent {
        data class LayerColor(
            @FieldKey("color")
            val color: Int
        ) : LayerContent()

        data class LayerImage(
            @FieldKey("id")
            val id: String,
            @FieldKey("filePath")
            var filePath: String
        ) : LayerContent()
    }

    /**
     * drawable sits in the body, so equality and copy ignore it.
     */
    @Transient
    var drawable: Drawable? = null
}
