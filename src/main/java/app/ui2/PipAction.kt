package app.ui2

import com.allelix.foto.collagemaker.ui.feature.pip.PipFragment

/**
 * A PipFragment step posted to its views (androidx.activity.l_2 posts kind 2 to the preview
 * group): kind 2 loads the photos into the layout once the preview area has its size.
 */
class PipAction(private val fragment: PipFragment, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> fragment.loadInitialData()
        }
    }
}
