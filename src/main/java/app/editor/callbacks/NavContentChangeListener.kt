/*
 * When the expandable navigation view reports a content change, turns off interaction on the
 * zoomable layout's view handle if it has one; a null handle is skipped.
 */
package app.editor.callbacks

import com.allelix.foto.collagemaker.R
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import com.albevio.piceditor.photoeffect.view.ExpandableNavigationView
import com.zoomable.layout.zoomablelayout.ZoomableLayout

class NavContentChangeListener(val activity: EditorActivity) : ExpandableNavigationView.ContentChangedListener {

    override fun onContentChanged() {
        val zoomableLayout = activity.findViewById<ZoomableLayout>(R.id.zoomableLayout)!!
        val viewHandle = zoomableLayout.viewHandle
        if (viewHandle != null) {
            viewHandle.setInteractive(false)
        }
    }
}
