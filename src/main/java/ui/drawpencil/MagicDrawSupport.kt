package ui.drawpencil

import app.adapter.click.MagicDrawItem
import app.collage.data.DrawMode
import app.data2.MagicDrawRepository
import com.allelix.foto.collagemaker.ui.feature.pip.PipViewModel

/** The brush the swatch stands for. */
val MagicDrawItem.magicDrawData get() = data

/** The frames of a magic brush (downloaded once, then read from the cache). */
suspend fun MagicDrawRepository.loadBitmaps(item: app.collage.data.MagicDrawData) = downloadMagicDraw(item)

/** Switches the drawing to [mode]. */
fun PipViewModel.setDrawMode(mode: DrawMode) = changeDrawMode(mode)
