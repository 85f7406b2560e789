package app.freestyle

import android.content.Context
import app.collage2.CollageFileStore

/**
 * Holds what saving a free style picture needs: the context and the file store.
 */
class SaveFreeStyleUseCase(val context: Context, val collageFileStore: CollageFileStore)
