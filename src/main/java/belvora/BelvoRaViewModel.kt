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
}
