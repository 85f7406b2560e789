/*
 * Holds the repository for bundled asset fonts and the manager that lists and downloads remote
 * fonts.
 */
package com.allelix.foto.collagemaker.ui.feature.pip.feature.text.fonts

import androidx.lifecycle.ViewModel
import app.font.FontManager
import app.data2.FontRepository

class PipTextFontsViewModel(
    val fontRepository: FontRepository,
    val fontManager: FontManager
) : ViewModel()
