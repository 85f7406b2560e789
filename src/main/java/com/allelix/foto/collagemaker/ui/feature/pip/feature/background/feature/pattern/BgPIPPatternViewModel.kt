/*
 * Gives the pip pattern panel an Application-aware ViewModel holding its PatternRepository across
 * configuration changes.
 */
package com.allelix.foto.collagemaker.ui.feature.pip.feature.background.feature.pattern

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.data2.PatternRepository

class BgPIPPatternViewModel(application: Application, val patternRepository: PatternRepository) :
    AndroidViewModel(application) {

}
