/*
 * Prepares a picked image for use as a collage piece. prepareImage returns a loading state flow
 * whose block copies the file into the cache, builds a drawable from the given path and index, and
 * wraps both in a Success holding PieceData.
 */
package com.allelix.foto.collagemaker.ui.feature.collage.feature.selected

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.collage.data.PieceData
import app.collage2.CollageFileStore
import app.collage4.CollageDrawableUseCase
import app.collage4.CopyToCacheUseCase
import data.flow.Result
import data.flow.Result.Success
import data.flow.createLoadingStateFlow
import kotlinx.coroutines.flow.StateFlow

class SelectedPieceViewModel(
    application: Application,
    val localFileManager: CollageFileStore,
    val getCollageTempFileUseCase: CopyToCacheUseCase,
    val getImageDrawableUseCase: CollageDrawableUseCase
) : AndroidViewModel(application) {

    fun prepareImage(path: String, index: Int): StateFlow<Result<PieceData>> = createLoadingStateFlow {

        val newPath = getCollageTempFileUseCase.copyToCache(path)

        val image = getImageDrawableUseCase.execute(path, index)

        Success(PieceData(image, newPath))
    }

}
