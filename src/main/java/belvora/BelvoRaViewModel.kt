package belvora

import android.graphics.Bitmap
import app.border.BorderResultFactory
import app.collage.item.FeatureItem
import app.dialog.base.BaseViewModel
import app.dialog.base.OneShotLiveData
import app.dialog.base.SingleEventLiveData
import app.files.PathFileLoader

class BelvoRaViewModel : BaseViewModel() {

    /**
     * ProcessStateIdle carries no data. Success holds the image path, its bitmap and a
     * borderBitmap that may be null.
     */
    sealed class ProcessState {
        object ProcessStateIdle : ProcessState()

        data class Success(
            val imageFilePath: String,
            val bitmap: Bitmap,
            val borderBitmap: Bitmap?,
        ) : ProcessState()
    }

    /**
     * Both sources are lazy, so neither is built until first accessed.
     */
    private val editorSource by lazy { PathFileLoader() }
    private val filterSource by lazy { BorderResultFactory() }

    val items = OneShotLiveData<List<FeatureItem>>()

    val results = SingleEventLiveData<ProcessState>()

    /** [results] under the name ResultDispatchConsumer (kind 4) reads. */
    @JvmField
    val processState: SingleEventLiveData<ProcessState> = results

    /** The edited bitmap, loaded and scaled, for the selected sticker. */
    val bitmap = OneShotLiveData<Bitmap>()

    /** Opens the image editor; the fragment starts the intent for a result. */
    val openImageEditorEvent = SingleEventLiveData<android.content.Intent>()

    /** The menu tool tapped last. */
    val selectedTool = OneShotLiveData<FeatureItem>()

    fun onToolSelected(item: FeatureItem) {
        selectedTool.value = item
    }

    /** Loads an edited image file as a bitmap. */
    val bitmapLoader = BitmapFileLoader()

    class BitmapFileLoader {
        fun load(path: String): io.reactivex.Single<Bitmap> =
            io.reactivex.Single.fromCallable { android.graphics.BitmapFactory.decodeFile(path) ?: throw java.io.FileNotFoundException(path) }
    }

    /** [bitmap] at [width] x [height] (the same bitmap when it already has that size). */
    fun scaleBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap =
        if (bitmap.width == width && bitmap.height == height) bitmap
        else Bitmap.createScaledBitmap(bitmap, width, height, true)
}
