/*
 * Passes a scale value to the fragment's CollageView through setCollageScale, with no range check
 * or clamping of the value here.
 */
package app.collage.observe

import com.telvivo.view.CollageView
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.collage.CollageFragment

fun scaleCollage(fragment: CollageFragment, state: Float) {
    fragment.requireView().findViewById<CollageView>(R.id.collageView).setCollageScale(state)
}
