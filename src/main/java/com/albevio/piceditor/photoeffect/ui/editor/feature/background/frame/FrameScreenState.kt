package com.albevio.piceditor.photoeffect.ui.editor.feature.background.frame

import app.adapter.flex.ItemAdapter
import app.collage.item.FrameCategoryData
import app.collage.item.FrameCategoryItem
import app.collage.item.FrameItem
import app.dialog.base.OneShotLiveData
import app.editor.callbacks.EditorViewModel
import app.editor.effects.StateBackgroundFrame
import editorbase.EditorEvents

// The names the background frame screen reads on the editor's view model and its list items.

/** The frame over the background: the editor's image state. */
val EditorViewModel.selectedFrame: OneShotLiveData<StateBackgroundFrame?>
    get() = imageState

/** Closing the premium dialog (its setCoin flag). */
val EditorViewModel.frameSelectedEvent
    get() = EditorEvents.of(this).premiumResult

/** A request to take the frame off the background (true also records the step). */
val EditorViewModel.frameRefreshEvent
    get() = EditorEvents.of(this).frameRemoval

fun StateBackgroundFrame.frameId(): String = id

val FrameItem.frameId: String
    get() = itemId

val FrameCategoryItem.category: FrameCategoryData
    get() = data

val FrameCategoryData.frames: List<FrameItem>
    get() = items

fun FrameCategoryItem.itemAdapter(): ItemAdapter<FrameItem> = getItemAdapter()

fun <T : app.adapter.item.FlexItem<*>> ItemAdapter<T>.findItem(position: Int): T? = getItem(position)
