package app.pip.textcolors

import app.collage.data.WrapData
import com.allelix.foto.collagemaker.ui.feature.pip.feature.text.colors.PipTextColorsFragment

/** Collector from initObserves: refreshes the controls for the current target on each emission. */
suspend fun PipTextColorsFragment.initObservesCollector(value: WrapData<*>) {
    // The emitted value is ignored; only the current target is used.
    refreshControls(viewModel.target)
}
