/*
 * A function object that, when invoked, asks FragmentNav to navigate back from the given
 * background feature fragment.
 */
package app.fensania

import com.allelix.foto.collagemaker.ui.feature.pip.feature.background.FensaNiaFeatureFragment
import editor.callbacks.FragmentNav

class BackgroundFragmentAction(private val fragment: FensaNiaFeatureFragment) : () -> Unit {

    override fun invoke() {
        FragmentNav.navigateBack(fragment)
    }
}
