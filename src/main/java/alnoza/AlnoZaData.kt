package alnoza

import app.model.RotationData
import app.model2.Backdrop

/** Input of the drawing screen (AlnoZaActivity). */
object AlnoZaData {
    /** Drawing over the editor's background, with its rotation, starting with no strokes. */
    @JvmStatic
    fun WithBackground(background: Backdrop, rotation: RotationData?): AlnoZaBackground =
        AlnoZaBackground.EditBackground(background, emptyList(), rotation)
}
