package app.collage

import android.content.Context
import app.collage2.CollageFileStore
import app.collage4.CopyToCacheUseCase

/**
 * The collage screens' "get temp file" use case, as the DI component names it: copies a picked
 * image into a new collage file (see [CopyToCacheUseCase]).
 */
class CollageTempFileUseCase(context: Context, fileStore: CollageFileStore) :
    CopyToCacheUseCase(context, fileStore)
