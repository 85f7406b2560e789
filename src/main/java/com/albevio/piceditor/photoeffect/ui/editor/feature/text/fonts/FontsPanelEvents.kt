package com.albevio.piceditor.photoeffect.ui.editor.feature.text.fonts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.collage.item.BaseItem
import app.dialog.base.SingleEventLiveData
import app.editor.callbacks.EditorViewModel
import app.editor.textfonts.FontsViewModel
import app.model.FontResponse
import java.util.WeakHashMap

/**
 * The font panel's view-model members that app/editor/textfonts/FontsViewModel does not declare
 * (the panel's list, selection and load events, and the results of its import and
 * download calls), kept beside each FontsViewModel instance.
 */
class FontsPanelEvents {
    /** Index of the font to select and scroll to. */
    val selectedIndex = MutableLiveData<Int>()

    /** A remote font to select (goes through the premium check, then the download). */
    val fontItemClickEvent = SingleEventLiveData<FontResponse.FontItem>()

    /** Path of a font file ready to be applied to the current text sticker. */
    val fontLoadEvent = SingleEventLiveData<String>()

    companion object {
        private val byModel = WeakHashMap<FontsViewModel, FontsPanelEvents>()

        @JvmStatic
        fun of(model: FontsViewModel): FontsPanelEvents =
            synchronized(byModel) { byModel.getOrPut(model) { FontsPanelEvents() } }
    }
}

/** The panel's font list (the same live data as fonts). */
val FontsViewModel.fontsList: LiveData<List<BaseItem>> get() = fonts

val FontsViewModel.selectedIndex: LiveData<Int> get() = FontsPanelEvents.of(this).selectedIndex

val FontsViewModel.fontItemClickEvent: LiveData<FontResponse.FontItem>
    get() = FontsPanelEvents.of(this).fontItemClickEvent

val FontsViewModel.fontLoadEvent: LiveData<String> get() = FontsPanelEvents.of(this).fontLoadEvent

/** Maps a page of remote fonts to list items (one RemoteFontItem each, with its tiers). */
fun FontsViewModel.toItems(fonts: List<FontResponse.FontItem>): List<BaseItem> =
    fonts.map { downloader.createItem(it) }

/** Appends the next page to the current font list. */
fun FontsViewModel.appendItems(items: List<BaseItem>) {
    fonts.setValue(fonts.value.orEmpty() + items)
}

/** An imported font file: the list is reloaded (imported fonts come first) and the font applied. */
fun FontsViewModel.onFontImported(path: String) {
    loadFonts(true)
    FontsPanelEvents.of(this).fontLoadEvent.setValue(path)
}

fun FontsViewModel.onFontImportFailed(error: Throwable) {
    error.printStackTrace()
    downloadResults.setValue(FontsViewModel.FontDownloadResult.Failed(error.message ?: error.toString()))
}

@Suppress("UNUSED_PARAMETER")
fun FontsViewModel.onDownloadStarted(item: FontResponse.FontItem) {
    loadingStates.setValue(true)
}

fun FontsViewModel.onDownloadFinished() {
    loadingStates.setValue(false)
}

/** A downloaded font (path, showInputTextEditor): announced, then applied to the sticker. */
fun FontsViewModel.onFontDownloaded(result: Pair<String, Boolean>) {
    downloadResults.setValue(FontsViewModel.FontDownloadResult.Success(result.first))
    FontsPanelEvents.of(this).fontLoadEvent.setValue(result.first)
}

fun FontsViewModel.onFontDownloadFailed(error: Throwable) {
    error.printStackTrace()
    downloadResults.setValue(FontsViewModel.FontDownloadResult.Failed(error.message ?: error.toString()))
}

/** Observed by the font panel to close itself: the editor's close request. */
val EditorViewModel.subscribeEditorResult: LiveData<Void?> get() = closeEvent
