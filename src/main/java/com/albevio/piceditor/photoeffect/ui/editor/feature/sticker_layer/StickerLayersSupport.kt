package com.albevio.piceditor.photoeffect.ui.editor.feature.sticker_layer

import app.dialog.base.SingleEventLiveData
import app.editor.callbacks.EditorViewModel
import app.layers.StickerLayersViewModel

/** The panel's view models by the accessor names it uses. */
fun StickerLayersFragment.getEditorViewModel(): EditorViewModel = editorViewModel

fun StickerLayersFragment.getViewModel(): StickerLayersViewModel = viewModel

/** Fires when a sticker on the canvas changed: the layer list reloads. */
val EditorViewModel.stickerEvent: SingleEventLiveData<Void?>
    get() = refreshEvent
