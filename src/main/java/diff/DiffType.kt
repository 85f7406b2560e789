package diff

import app.editor.effects.Background
import app.editor.effects.ImageEffect
import app.editor.effects.StateBackgroundFrame
import app.editor.effects.StateBackgroundLayer
import app.editor.effects.StateBackgroundMask
import app.editor.effects.StateBackgroundPerspective
import app.editor.effects.StateBackgroundRotation
import app.editor.item.Sticker

/**
 * One part of the editor state that differs between two history steps; undo and redo apply a list
 * of these in order. A null value means the part was unset in the target step.
 */
sealed class DiffType {
    class BackgroundDiff(@JvmField val value: Background?) : DiffType()
    class BitmapDiff(@JvmField val value: ImageEffect?) : DiffType()
    class RotationDiff(@JvmField val value: StateBackgroundRotation?) : DiffType()
    class BackgroundMaskDiff(@JvmField val value: StateBackgroundMask?) : DiffType()
    class PerspectiveDiff(@JvmField val value: StateBackgroundPerspective?) : DiffType()
    class ImageDiff(@JvmField val value: StateBackgroundFrame?) : DiffType()
    class MaskDiff(@JvmField val value: StateBackgroundLayer?) : DiffType()
    class StickersDiff(@JvmField val value: List<Sticker>) : DiffType()
}
