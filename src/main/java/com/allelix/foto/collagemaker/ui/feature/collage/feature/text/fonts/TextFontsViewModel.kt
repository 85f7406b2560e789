/*
 * A view model with no logic of its own that exposes a font repository and a font manager.
 */
package com.allelix.foto.collagemaker.ui.feature.collage.feature.text.fonts

import androidx.lifecycle.ViewModel
import app.data2.FontRepository
import app.font.FontManager

class TextFontsViewModel(
    val fontRepository: FontRepository,
    val fontManager: FontManager
) : ViewModel()
