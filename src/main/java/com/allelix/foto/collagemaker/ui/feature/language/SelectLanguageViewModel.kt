package com.allelix.foto.collagemaker.ui.feature.language

import androidx.lifecycle.ViewModel
import app.prefs.FontLoader

/**
 * Holds the preference store where the language screen records that a language was chosen
 * ("PREF_SELECTED_LANGUAGE").
 */
class SelectLanguageViewModel(
    @JvmField val preferences: FontLoader
) : ViewModel()
