/*
 * Gives the save-result screen the preferences object that its rating prompt reads.
 */
package com.allelix.foto.collagemaker.ui.feature.result.save

import androidx.lifecycle.ViewModel
import app.prefs.FontLoader

class SaveResultViewModel(val sharePref: FontLoader) : ViewModel()
