package app.util

import app.editor.effects.Background
import app.editor.effects.StateBackgroundRotation
import app.model.RotationData
import app.model2.Backdrop

/** Maps the editor's background state to the models the drawing screen takes. */
class EditorMapper {
    /** The background's rotation and flips, null when there is none. */
    fun toCanvasModel(rotation: StateBackgroundRotation?): RotationData? =
        rotation?.let { RotationData(it.rotation.toFloat(), it.flipV, it.flipH) }

    /** An image background by its file, a colour background by its colour. */
    fun toBackgroundModel(background: Background): Backdrop = when (background) {
        is Background.ImageBackground -> Backdrop.Image(background.imageFilePath)
        is Background.ColorBackground -> Backdrop.Color(background.color)
    }
}
