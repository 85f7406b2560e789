package com.albevio.piceditor.photoeffect.ui.editor.feature.background.layer

import app.dialog.base.OneShotLiveData
import app.editor.callbacks.EditorViewModel
import app.editor.effects.StateBackgroundLayer
import app.layer.gallery.LayerGalleryViewModel
import editorbase.EditorEvents

// The names the background layer screen reads on the editor's and its own view models.

/** The background layer (image or colour over the photo, with its opacity): the editor's mask state. */
val EditorViewModel.backgroundLayer: OneShotLiveData<StateBackgroundLayer?>
    get() = maskState

/** Closing the premium dialog (its setCoin flag): the layer locks are re-read. */
val EditorViewModel.frameSelectedEvent
    get() = EditorEvents.of(this).premiumResult

/** The current value, or [default] while there is none. */
fun <T> OneShotLiveData<T>.valueOrDefault(default: T): T = value ?: default

/** Sets [newValue] again so observers redraw with a value changed in place. */
fun <T> OneShotLiveData<T>.update(newValue: T) {
    value = newValue
}

fun StateBackgroundLayer.setOpacity(value: Int) {
    opacity = value
}

/** The layer categories shown as tabs. */
val LayerGalleryViewModel.layers
    get() = categories

/** The result of loading a picked image as a layer. */
val LayerGalleryViewModel.layerEvent
    get() = uiState

/** The layer file store, created on first use. */
val LayerGalleryViewModel.fileState
    get() = galleryStore
