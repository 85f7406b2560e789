/*
 * Holds the text tab being edited, TEXT by default, together with a color repository, across view
 * recreation.
 */
package com.allelix.foto.collagemaker.ui.feature.pip.feature.text.colors

import androidx.lifecycle.ViewModel
import app.data2.ColorRepository
import app.collage.data.TextTab

class PipTextColorsViewModel(
    val colorRepository: ColorRepository
) : ViewModel() {

    var target: TextTab = TextTab.TEXT

}
