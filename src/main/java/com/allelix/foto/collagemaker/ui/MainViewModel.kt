/*
 * Exposes the preference store that MainActivity uses to read and write its home-return flag.
 */
package com.allelix.foto.collagemaker.ui

import androidx.lifecycle.ViewModel
import app.prefs.FontLoader

class MainViewModel(
    val sharePref: FontLoader
) : ViewModel()
