/*
 * An AndroidViewModel with no state of its own, scoped to the background tab fragment.
 */
package com.allelix.foto.collagemaker.ui.feature.pip.feature.background

import android.app.Application

import androidx.lifecycle.AndroidViewModel

class FensaNiaFeatureViewModel(app: Application) :
    AndroidViewModel(app)
