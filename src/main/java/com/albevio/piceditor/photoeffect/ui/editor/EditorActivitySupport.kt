package com.albevio.piceditor.photoeffect.ui.editor

import android.app.Activity
import android.net.Uri
import android.util.Size
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import app.adrequests.AdConfig
import app.adrequests.BannerRequest
import app.adrequests.BannerSpec
import app.ads2.AdManager
import app.ads2.AdSlotListener
import app.ads2.AdStyle
import app.border.SizeByWidthCalculator
import app.collage.sizepicker.CustomSizeDialog
import app.dialog.base.SingleEventLiveData
import app.dialog.ui.ConfirmDialog
import app.editor.callbacks.EditorViewModel
import app.editor.callbacks.PendingData
import app.editor.item.Sticker
import app.model.data.TextState
import app.sheet.DialogPresenter
import app.sheet.UriBuilder
import app.sticker3.TextSticker
import billing.PremiumBilling
import com.albevio.piceditor.photoeffect.view.ExpandableNavigationView
import config.ids.AdIds
import config.ids.FingerprintKeys
import config.ids.SkuConfig
import config.ids.SkuList
import editor.state.StateWrapper
import editorbase.EditorEvents
import editorbase.EditorHistory
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import java.util.WeakHashMap

// ---- The editor's view model events, under the names EditorActivity observes ----

/** Loading: the progress dialog (ScreenActionObserver kind 1). */
val EditorViewModel.screenAction get() = loadingEvent

/** A sticker position to select (EventRouter kind 0). */
val EditorViewModel.routedEvent get() = indexState

/** Processing flag of layer loading: shows the loading state (LiveDataObserver kind 0). */
val EditorViewModel.errorEvent get() = processingState

/** Leaving the open feature panel (EditorDispatcher kind 0 pops it). */
val EditorViewModel.dispatchedEvent get() = exitEvent

/** A sticker to add (MultiCaseHandler kind 0). */
val EditorViewModel.caseEvent get() = EditorEvents.of(this).itemProviders

/** Redraw the stickers, true also clears the selection (FeatureEventConsumer kind 0). */
val EditorViewModel.colorList get() = EditorEvents.of(this).stickersRefresh

/** The sticker layers panel is open (EditorLiveDataObserver kind 0 resizes the panel). */
val EditorViewModel.borderStyle get() = lockedState

/** A feature panel to open (ActionMapper kind 0). */
val EditorViewModel.restoreEvent get() = providerEvent

/** Undo/redo availability (UndoRedoObserver). */
val EditorViewModel.assetEvent get() = undoRedoState

/** An edit finished: it becomes a history step (HistoryCommitObserver). */
val EditorViewModel.flagEvent get() = finishEvent

/** The selected sticker changed in a panel: the state is re-applied (EditorCallback kind 0). */
val EditorViewModel.callbackEvent get() = refreshEvent

/** Undo/redo differences to apply (ListenerAdapter kind 1). */
val EditorViewModel.adapterEvent get() = EditorEvents.of(this).historyDiffs

/** A new sticker list for the canvas (FragmentLiveDataObserver kind 0). */
val EditorViewModel.fragmentEvent get() = stickersEvent

/** The setCoin flag of a closed premium dialog. */
val EditorViewModel.premiumResult get() = EditorEvents.of(this).premiumResult

/**
 * Text returned by the text editor while no draft is open: kept in the view model's pending data,
 * which the load step (StateMapper) puts on the selected text sticker once.
 */
val EditorViewModel.pendingText get() = pendingData

/** The pending text of [PendingData], under the name EditorActivity uses. */
var PendingData.text: String?
    get() = pendingTextSticker
    set(value) {
        pendingTextSticker = value
    }

/** The add-font button was tapped. */
val EditorViewModel.addFontEvent get() = EditorEvents.of(this).addFont

/** The selected text sticker got new text: it is redrawn and saved. */
fun EditorViewModel.onTextEdited() = notifyStickerChanged()

/** One undo (undo = true) or redo step from the current state. */
fun EditorViewModel.applyHistory(current: StateWrapper, stickers: List<Sticker>, undo: Boolean) =
    EditorHistory.apply(this, current, stickers, undo)

fun <T> SingleEventLiveData<T>.emit(value: T) = setValueForAll(value)

fun SingleEventLiveData<Void?>.call() = setNullValue()

// ---- Injected services (DiViewModel) ----

/** The gallery saver that stores an exported image. */
val DiViewModel.sessionService: UriBuilder get() = saveGalleryFuc

/** The premium dialog. */
val DiViewModel.premiumDialog: DialogPresenter get() = showPremiumFuc

/** A native banner template on the injected style, to be filled in before loading. */
val DiViewModel.nativeTemplate: NativeBannerTemplate get() = NativeBannerTemplate(nativeTemplateBuilder)

/** The gallery saver as the (file path, mime type, extension) -> uri function the session uses. */
fun SessionServiceAdapter(builder: UriBuilder): (String, String, String) -> Uri =
    { path, mimeType, extension -> builder.save(path, extension, mimeType) }

fun DialogPresenter.show(fragmentManager: FragmentManager, onDismiss: () -> Unit) =
    showDialog(fragmentManager, onDismiss)

/** Fires whenever a purchase is made or restored. */
val PremiumBilling.premiumState: LiveData<*> get() = purchaseEvents

// ---- Ads ----

/** Native banner settings of the editor's bottom slot. */
class NativeBannerTemplate(val style: AdStyle) {
    var paddingPx: Int = 0
    var backgroundColor: Int = 0
    var activity: Activity? = null
}

/** One ad manager seen as a banner slot. */
class EditorAdSlot(val manager: AdManager) {
    fun hide() {
        manager.delegate.setVisible(false)
    }

    fun show(position: Int) {
        manager.setAdPosition(position)
        manager.delegate.setVisible(true)
    }

    fun loadBanner(container: View, request: BannerRequest): Int = manager.addBanner(container, request)

    fun loadNativeBanner(container: View, template: NativeBannerTemplate): Int =
        manager.addCollapsibleBanner(container, BannerSpec().apply {
            style = template.style
            activity = template.activity
        })
}

fun AdManager.controller(): EditorAdSlot = EditorAdSlot(this)

/** Loads the slot's ad again. */
fun AdManager.refresh() = reset()

fun AdManager.observeSlot(slot: Int, listener: AdSlotListener) = setAdListener(slot, listener)

fun AdManager.preload(activity: Activity, config: AdConfig) = requestAd(activity, config)

fun AdManager.load(activity: Activity, ids: AdIds) = trackAdId(activity, ids)

fun AdConfig.setAdId(ids: SkuConfig) {
    bannerConfig = ids
}

/** The banner's keyword set. */
fun BannerRequest.addId(keys: FingerprintKeys) {
    configKey = keys.keywords.firstOrNull()
}

/** The fallback unit, used when the main one has no fill. */
fun BannerRequest.addBackupId(ids: SkuList) {
    if (bannerUnit == null) ids.ids.firstOrNull()?.let { setAdUnitId(it) }
}

/** Request priority: the banner type slot (1 = plain banner). */
var BannerRequest.priority: Int
    get() = type
    set(value) {
        type = value
    }

// ---- Views and dialogs ----

private val topLevelIds = WeakHashMap<ExpandableNavigationView, List<Int>>()

/** Destinations shown without a back arrow. */
var ExpandableNavigationView.topLevelDestinations: List<Int>
    get() = topLevelIds[this] ?: emptyList()
    set(value) {
        topLevelIds[this] = value
    }

fun ExpandableNavigationView.setOnContentChangedListener(listener: ExpandableNavigationView.ContentChangedListener?) {
    onContentChangedListener = listener
}

/** The text sticker's saved state. */
val TextSticker.textState: TextState get() = state

/** The text to hand to the text editor. */
fun TextState.snapshot(): String = text

fun TextSticker.updateText(text: String) {
    setText(text)
}

fun DialogFragment.showDialog(fragmentManager: FragmentManager) {
    if (!isAdded) show(fragmentManager, javaClass.simpleName)
}

var CustomSizeDialog.onSizeSelected: CustomSizeDialog.OnSizeSelectedListener?
    get() = callback
    set(value) {
        callback = value
    }

fun ConfirmDialog.Builder.title(res: Int) = setTitle(res)
fun ConfirmDialog.Builder.message(res: Int) = setMessage(res)
fun ConfirmDialog.Builder.positiveButton(res: Int) = setConfirmText(res)
fun ConfirmDialog.Builder.negativeButton(res: Int) = setCancelText(res)

/** The export size for a width (-1 = the screen width), keeping the aspect of [base]. */
fun SizeByWidthCalculator.calculate(width: Int, base: Size): Size = scaleToWidth(width, base)

/** A Java (raw) Function used as a Single flat-map step. */
@Suppress("UNCHECKED_CAST")
fun <T, R> Function<*, *>.singleFlatMapper(): Function<T, SingleSource<R>> = this as Function<T, SingleSource<R>>

/** A Java (raw) Function used as a typed map step. */
@Suppress("UNCHECKED_CAST")
fun <T, R> Function<*, *>.typedMapper(): Function<T, R> = this as Function<T, R>
