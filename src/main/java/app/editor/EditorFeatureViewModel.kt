/*
 * Holds the LiveData streams and lazily built loaders and renderers behind the editor's feature
 * panel, and exposes several of them again under the alias names the fragment reads. Text stickers
 * go through addText into loadBitmap. loadBitmap renders on the computation scheduler and hands
 * the result on the main scheduler to BitmapResultConsumer. Failures go to ConsumerDispatch. Each
 * render subscription is added to the view model's disposables, so it is tied to the view model's
 * lifetime.
 */
package app.editor

import android.graphics.Bitmap
import app.border.BorderResultFactory
import app.border.TextBitmapFactory
import app.norritro.NorriTroResult
import app.norritro.StickerHost
import app.norritro.StickerTarget
import app.dialog.base.BaseViewModel
import app.dialog.base.OneShotLiveData
import app.dialog.base.SingleEventLiveData
import app.editor.effects.Background
import app.editor.handlers.ConsumerDispatch
import app.editor.provider.BitmapProvider
import app.editor.provider.BrushProvider
import app.editor.text.TextRenderViewModel
import app.feature.FeatureItem as EditorFeature
import app.files.PathFileLoader
import app.font.model.TextType
import app.model.data.BrushStroke
import schedulers.SchedulerHolder

class EditorFeatureViewModel : BaseViewModel() {

    /**
     * Starts from a placeholder FeatureData with Any as the feature class, no items, no back item
     * and selected position -1.
     */
    @JvmField
    val featureDataFlow: OneShotLiveData<FeatureData> = OneShotLiveData(
        FeatureData(
            Any::class,
            emptyList(),
            null,
            -1
        )
    )
    /** The Java observers read [featureDataFlow] through a getter. */
    fun getFeatureDataFlow(): OneShotLiveData<FeatureData> = featureDataFlow

    /**
     * Null until a back item is posted.
     */
    @JvmField
    val backItemFlow: OneShotLiveData<EditorFeature?> = OneShotLiveData(null)
    @JvmField
    val providerStateFlow = SingleEventLiveData<ProviderState>()
    @JvmField
    val resultFlow = SingleEventLiveData<TextRenderViewModel.RenderState>()
    val providerFlow = SingleEventLiveData<BrushProvider>()
    val uiStateFlow = SingleEventLiveData<UiState>()
    val loadingFlow = SingleEventLiveData<Boolean>()
    @JvmField
    val itemsFlow = SingleEventLiveData<List<BrushStroke>>()
    @JvmField
    val filterFlow = SingleEventLiveData<NorriTroResult>()
    @JvmField
    val imageResultFlow = SingleEventLiveData<ImageResult>()

    /**
     * Each lazy helper is created on its first read, from either its own name or an alias below,
     * and is then reused.
     */
    val editorRepo by lazy { PathFileLoader() }
    val effectProcessor by lazy { TextBitmapFactory() }
    val filterProcessor by lazy { StickerTarget() }
    /**
     * The sticker host is given this view model.
     */
    val filterRepo by lazy { StickerHost(this) }
    /** The border renderer as a Lazy, for the Java mappers (BitmapPairMapper). */
    @JvmField
    val borderProcessor: Lazy<BorderResultFactory> = lazy { BorderResultFactory() }
    /**
     * Delegates to the same Lazy as borderProcessor, so both names yield one BorderResultFactory
     * instance, built once on whichever is read first.
     */
    val effectRepo by borderProcessor

    // The names the feature panel (EditorFeatureFragment) reads these flows and helpers by.
    val currentFeature get() = featureDataFlow
    /**
     * Each alias is a getter that returns the field's own object, so posting or observing through
     * either name reaches the same observers.
     */
    val featureSelected get() = providerStateFlow
    /** The id of a category to scroll the feature list to (off screen only). */
    val scrollEvent = SingleEventLiveData<String>()
    val stickerAdded get() = providerFlow
    val textAdded get() = imageResultFlow
    val imageAdded get() = loadingFlow
    val backdropChanged get() = resultFlow
    val drawingAdded get() = itemsFlow
    val errorMessage get() = uiStateFlow
    val imageLoader get() = editorRepo
    val brushCreator get() = filterProcessor

    /** Renders [text] as a text sticker; [edit] tells that it replaces the selected text. */
    fun addText(
        text: String,
        id: Long,
        color: Int,
        type: TextType,
        bold: Boolean,
        letterSpacing: Float,
        edit: Boolean,
    ) = loadBitmap(text, id, color, type, bold, letterSpacing, edit)

    /**
     * Either wraps a BitmapProvider or is the single ProviderEmpty object.
     */
    sealed class ProviderState {
        data class Success(val provider: BitmapProvider) : ProviderState()

        object ProviderEmpty : ProviderState()
    }

    sealed class UiState {
        data class Success(val state: Background) : UiState()

        object UiEmpty : UiState()
    }

    /**
     * A success carries the file path, the bitmap, and a border bitmap that may be null.
     */
    sealed class ImageResult {
        data class Success(
            val imageFilePath: String,
            val bitmap: Bitmap,
            val borderBitmap: Bitmap?,
        ) : ImageResult()

        object ImageEmpty : ImageResult()
    }

    /**
     * addText fills these parameters by position: text, id, color, type, bold, letter spacing and
     * the edit flag arrive as imagePath through isUiThread.
     */
    fun loadBitmap(
        imagePath: String,
        originalBitmap: Long,
        textId: Int,
        state: TextType,
        isTransparent: Boolean,
        scale: Float,
        isUiThread: Boolean,
    ) {
        // All arguments are passed again to BitmapResultConsumer along with this view model, so
        // the result handler sees the request that produced it. Errors go to ConsumerDispatch
        // built with code 2.
        disposables.add(
            effectProcessor.renderText(
                imagePath, originalBitmap, textId, state, isTransparent, scale
            ).subscribeOn(SchedulerHolder.computeScheduler())
                .observeOn(SchedulerHolder.mainScheduler()).subscribe(
                    BitmapResultConsumer(
                        this, imagePath, originalBitmap, textId, state, isTransparent, scale, isUiThread
                    ), ConsumerDispatch(this, 2)
                )
        )
    }
}
