/*
 * Holds screen state that survives recreation: the incoming transition, the selected index (-1 for
 * none) and the returned source tag.
 */
package com.allelix.foto.collagemaker.ui.feature.preview

import androidx.lifecycle.ViewModel
import app.collage2.CollageFileStore
import app.preview.PreviewImagesTransition

class PreviewImagesViewModel(
    val localFileManager: CollageFileStore
) : ViewModel() {
    var transitionData: PreviewImagesTransition? = null
    var selectedIndex: Int = -1
    var sourceTag: String? = null
}
