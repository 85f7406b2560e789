/*
 * Stores the layout picked in the layout picker in the view model, as both a plain field and
 * observable state. It then calls resetLayout on the view model.
 */
package app.collage.observe

import core.CollagePiece as LayoutInfo
import app.layout.LayoutPicker
import com.allelix.foto.collagemaker.ui.feature.collage.CollageFragment

class LayoutSelectListener(
    private val fragment: CollageFragment
) : LayoutPicker.OnLayoutSelectListener {
    override fun onLayoutSelected(layout: LayoutInfo, position: Int) {
        with(fragment.getCollageViewModel()) {
            imageJob = layout
            imageJobState.value = layout
        }
        fragment.getCollageViewModel().resetLayout() }
}
