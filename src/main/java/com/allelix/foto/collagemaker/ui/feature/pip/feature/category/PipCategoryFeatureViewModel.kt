/*
 * Holds the repository whose getItems result fills the fragment's category tabs.
 */
package com.allelix.foto.collagemaker.ui.feature.pip.feature.category

import androidx.lifecycle.ViewModel
import app.data2.PipLayoutRepository

class PipCategoryFeatureViewModel(
    val pipLayoutRepository: PipLayoutRepository
) : ViewModel()
