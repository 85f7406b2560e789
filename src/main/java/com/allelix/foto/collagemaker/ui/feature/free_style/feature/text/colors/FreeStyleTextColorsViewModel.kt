/*
 * Keeps the text-colors panel's active tab, starting at TEXT, beside a supplied color repository.
 */
package com.allelix.foto.collagemaker.ui.feature.free_style.feature.text.colors

import androidx.lifecycle.ViewModel
import app.collage.data.TextTab
import app.data2.ColorRepository

class FreeStyleTextColorsViewModel(
    val colorRepository: ColorRepository
) : ViewModel() {
    var target: TextTab = TextTab.TEXT
}
