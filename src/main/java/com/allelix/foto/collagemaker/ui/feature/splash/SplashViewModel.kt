/*
 * Holds pref, read for the splash's first-run flag, and the event that makes the splash navigate
 * away.
 */
package com.allelix.foto.collagemaker.ui.feature.splash

import androidx.lifecycle.ViewModel
import app.dialog.base.SingleEventLiveData
import app.prefs.FontLoader

class SplashViewModel(
    val pref: FontLoader
) : ViewModel() {

    val navigationEvent = SingleEventLiveData<Boolean>()
}
