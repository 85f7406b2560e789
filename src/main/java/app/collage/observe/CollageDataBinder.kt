/*
 * Binds an initial collage state to the screen. It sizes the collage view, sets its background and
 * layout, then loads the piece drawables. It gives the sticker view the same bounds and restores
 * any stickers the view model kept.
 */
package app.collage.observe

import util.MathUtil
import com.telvivo.view.CollageView
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.collage.CollageFragment
import ji.sticker.widget.ZoomStickerView

class CollageDataBinder(
    private val fragment: CollageFragment
) : (CollageState.Init) -> Unit {
    override fun invoke(data: CollageState.Init) {
        fragment.requireView().findViewById<CollageView>(R.id.collageView).apply {
            setCollageSize(data.size)
            setCollageBackground(data.background)
            replaceCollageView(data.data.selectedLayout)
            // The layout and drawable steps are deferred through postActions after
            // replaceCollageView, with the layout step placed before the drawables.
            postActions(
                { setLayout(data.data.selectedLayout) },
                { data.data.solution.also { setPieceDrawables(it.drawables, it.paths) } }
            )
        }
        fragment.requireView().findViewById<ZoomStickerView>(R.id.stickerView).also {
            MathUtil.setBounds(it, data.size.width, data.size.height)
            with(fragment.getCollageViewModel()) {
                // Stickers are restored only when the view model holds some; an empty list leaves
                // the sticker view unchanged.
                if(layouts.isNotEmpty()) it.setStickers(layouts)
            }
        }
    }
}
