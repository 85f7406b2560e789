/*
 * Builds the text tool list as one icon item per TextFeature constant, in declaration order, which
 * loadData returns as a successful result.
 */
package com.allelix.foto.collagemaker.ui.feature.collage.feature.text

import androidx.lifecycle.ViewModel
import app.adapter.click.CollageFeatureIconItem
import app.collage.data.TextFeature
import data.flow.Result
import data.flow.loadData

internal class TextFeatureViewModel : ViewModel() {

    fun getMainList() = loadData {
        TextFeature.values().map { CollageFeatureIconItem(it) }.toList().let {
            Result.Success(it)
        }
    }
}
