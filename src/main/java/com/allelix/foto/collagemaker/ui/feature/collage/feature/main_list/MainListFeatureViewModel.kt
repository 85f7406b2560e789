/*
 * An application-scoped view model that holds the collage file store and the cache-copy use case;
 * the fragment takes the cache directory for cropped output from fileManager's context.
 */
package com.allelix.foto.collagemaker.ui.feature.collage.feature.main_list

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.collage2.CollageFileStore
import app.collage4.CopyToCacheUseCase

class MainListFeatureViewModel(
    application: Application,
    val fileManager: CollageFileStore,
    val getCollageTempFileUseCase: CopyToCacheUseCase
) : AndroidViewModel(application)
