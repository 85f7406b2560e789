/*
 * Suspending hook that syncs the fragment's controls to the view model's current target.
 */
package app.textcolors.ui

import com.allelix.foto.collagemaker.ui.feature.free_style.feature.text.colors.FreeStyleTextColorsFragment

suspend fun initObservesCoroutine(fragment: FreeStyleTextColorsFragment) {
    fragment.syncControlsFromStyle(fragment.viewModel.target)
}
