/*
 * Holds the font repository and font manager; this view model is passed as the model to the
 * screen's font loading and preparation steps.
 */
package com.allelix.foto.collagemaker.ui.feature.free_style.feature.text.fonts

import androidx.lifecycle.ViewModel
import app.font.FontManager
import app.data2.FontRepository

class FreeStyleTextFontsViewModel(
    val fontRepository: FontRepository,
    val fontManager: FontManager
) : ViewModel()
