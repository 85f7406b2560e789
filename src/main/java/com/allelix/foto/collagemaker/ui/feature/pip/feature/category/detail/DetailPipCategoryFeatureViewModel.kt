/*
 * Keeps the detail screen's category index and picked layout for as long as the view model lives;
 * currentLayout reports null while the layout is still unset.
 */
package com.allelix.foto.collagemaker.ui.feature.pip.feature.category.detail

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.collage.data.MaskData
import javax.inject.Inject
import app.data2.PipLayoutRepository

@HiltViewModel
class DetailPipCategoryFeatureViewModel @Inject constructor(
    val pipLayoutRepository: PipLayoutRepository
) : ViewModel() {

    var selectedIndex: Int = 0
    /**
     * Reading this before it is assigned throws, so currentLayout checks it first.
     */
    lateinit var selectedLayout: MaskData

    /** The chosen layout, or null before one is picked. */
    val currentLayout: MaskData?
        get() = if (::selectedLayout.isInitialized) selectedLayout else null
}
