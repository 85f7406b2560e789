/*
 * Loads pattern categories: load wraps in resultFlow the data that a PatternCategoryLoader built
 * with this view model returns.
 */
package com.allelix.foto.collagemaker.ui.feature.collage.feature.background.feature.pattern

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.data2.PatternRepository
import background.pattern.PatternCategoryLoader
import data.flow.resultFlow

class BgPatternViewModel(app: Application, val patternRepository: PatternRepository) :
    AndroidViewModel(app) {

    fun load() = resultFlow { PatternCategoryLoader(this).load().data }

}
