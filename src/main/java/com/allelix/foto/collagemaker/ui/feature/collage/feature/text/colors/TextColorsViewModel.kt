/*
 * Hilt-injected ViewModel that keeps the color repository and the selected text tab, which starts
 * on TEXT.
 */
package com.allelix.foto.collagemaker.ui.feature.collage.feature.text.colors

import androidx.lifecycle.ViewModel
import app.collage.data.TextTab
import app.data2.ColorRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TextColorsViewModel @Inject constructor(
    val colorRepository: ColorRepository
) : ViewModel(){

    var selectedTab: TextTab = TextTab.TEXT
}
