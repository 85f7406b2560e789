/*
 * Finds the fragment's CollageView and calls releaseCollage on it; requireView throws if the
 * fragment has no view.
 */
package app.collage.observe

import com.telvivo.view.CollageView
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.collage.CollageFragment

fun clearCollage(fragment: CollageFragment) {
    fragment.requireView().findViewById<CollageView>(R.id.collageView).releaseCollage()
}
