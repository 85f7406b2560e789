/*
 * Holds a preferences object and a last prompt time that starts at -1.
 */
package com.allelix.foto.collagemaker.ui.feature.rate

import androidx.lifecycle.ViewModel
import app.prefs.FontLoader

class RateDialogViewModel(
    val sharePref: FontLoader,
) : ViewModel() {

    var lastPromptTime = -1L
}
