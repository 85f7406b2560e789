/*
 * Declares an empty view model with no state or behaviour of its own.
 */
package com.allelix.foto.collagemaker.ui.feature.collage.feature.ratio

import androidx.lifecycle.ViewModel

class RatioFeatureViewModel : ViewModel()
