/*
 * Callback that reopens the free-style fragment's background picker whenever it is invoked.
 */
package app.freestyle

import com.allelix.foto.collagemaker.ui.feature.free_style.FreeStyleFragment

class ReloadAction(private val fragment: FreeStyleFragment) : () -> Unit {
    override fun invoke() {
        fragment.showBackgroundPicker()
    }
}
