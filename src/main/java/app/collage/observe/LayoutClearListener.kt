/*
 * When the layout picker clears its selection, it nulls the view model's chosen layout, both the
 * plain field and the observable state, then calls resetLayout.
 */
package app.collage.observe

import app.layout.LayoutPicker
import com.allelix.foto.collagemaker.ui.feature.collage.CollageFragment

class LayoutClearListener(
    private val fragment: CollageFragment
) : LayoutPicker.OnLayoutClearListener {
    override fun onLayoutCleared() {
        with(fragment.getCollageViewModel()) {
            imageJob = null
            imageJobState.value = null
        }
        fragment.getCollageViewModel().resetLayout()
    }
}
