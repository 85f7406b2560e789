package com.allelix.foto.collagemaker.ui.feature.collage.feature.background.feature.pattern

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.data2.PatternRepository
import viewmodel.resultFlow

class BgPatternViewModel(app: Application, private val patternRepository: PatternRepository) :
    AndroidViewModel(app) {

    /**
     * Each call to load builds a new flow that reads patterns from the repository.
     */
    fun load() = resultFlow { patternRepository.getPatterns() }

}
