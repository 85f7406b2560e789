/*
 * Holds the beauty editor's state as flows. Each level flow starts at null, imageSize is fixed at
 * -1 by -1, and filterConfig starts out wrapping a null value together with 3.
 */
package com.allelix.foto.collagemaker.ui.feature.beauty

import android.util.Size
import androidx.lifecycle.ViewModel
import app.collage.data.WrapData
import kotlinx.coroutines.flow.MutableStateFlow

class BeautyViewModel : ViewModel() {
    val beautyLevel = MutableStateFlow<Int?>(null)
    val smoothLevel = MutableStateFlow<Int?>(null)
    val whitenLevel = MutableStateFlow<Int?>(null)
    val slimLevel = MutableStateFlow<Int?>(null)
    val eyeLevel = MutableStateFlow<Int?>(null)
    val lipLevel = MutableStateFlow<Int?>(null)

    val imageSize = Size(-1,-1)
    val filterConfig = MutableStateFlow<WrapData<Int?>?>(WrapData(null, 3))
}
