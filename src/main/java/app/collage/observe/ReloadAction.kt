/*
 * No-argument callback that opens the collage size dialog for the fragment.
 */
package app.collage.observe

import com.allelix.foto.collagemaker.ui.feature.collage.CollageFragment

class ReloadAction(private val fragment: CollageFragment) : () -> Unit {
    override fun invoke() { CollageFragment.showCollageSizeDialog(fragment) }
}
