/*
 * An empty ViewModel with no state or behaviour of its own.
 */
package com.allelix.foto.collagemaker.ui.feature.free_style.feature.ratio

import androidx.lifecycle.ViewModel

class FreeStyleRatioFeatureViewModel :
        ViewModel()
