/*
 * A view model that declares no fields, methods or state of its own.
 */
package com.allelix.foto.collagemaker.ui.feature.collage.feature.empty

import androidx.lifecycle.ViewModel

class MainListFeatureViewModel : ViewModel()
