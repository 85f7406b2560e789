/*
 * Holds the pattern repository, taken from the constructor, for the loader this view model is
 * passed to. It keeps no other state.
 */
package com.allelix.foto.collagemaker.ui.feature.free_style.feature.background.feature.pattern

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.data2.PatternRepository

class BgFSPatternViewModel(
    application: Application,
    patternRepository: PatternRepository
) : AndroidViewModel(application) {
    val patternRepository = patternRepository
}
