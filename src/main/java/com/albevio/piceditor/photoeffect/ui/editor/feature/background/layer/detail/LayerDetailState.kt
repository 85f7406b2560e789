package com.albevio.piceditor.photoeffect.ui.editor.feature.background.layer.detail

import app.callbacks2.CategoryLoader
import app.collage.item.BaseItem
import app.collage.item.LayerColorItem
import app.collage.item.LayerImageItem
import app.editor.callbacks.EditorViewModel
import app.editor.callbacks.LockData
import app.editor.effects.StateBackgroundLayer
import app.welrerio.WelreRioData
import app.welrerio.WelreRioViewModel
import editorbase.EditorEvents

// The names the layer list of one category reads on the view models and its items.

/** The category's layer items. */
val WelreRioViewModel.layerItems
    get() = itemsData

/** The unlock tiers of the category: FREE once unlocked. */
val WelreRioViewModel.purchaseTypes
    get() = unlockTypeData

/** A completed purchase (true). */
val WelreRioViewModel.premiumEvent
    get() = premiumPurchased

/**
 * Loads the layers of [categoryId] (colours for "colors", else the pack's images); its unlock
 * tiers are published on the way.
 */
fun WelreRioViewModel.loadLayerItems(categoryId: String): List<BaseItem> {
    val data = CategoryLoader(categoryId, 0).call() as WelreRioData
    unlockTypeData.postValue(data.unlockType)
    return data.items
}

/** The editor's layer list changed. */
val EditorViewModel.layerListChanged
    get() = layersEvent

/** Closing the premium dialog: the locks are re-read. */
val EditorViewModel.premiumChanged
    get() = EditorEvents.of(this).premiumResult

/** The locked category the editor shows its unlock panel for. */
val EditorViewModel.selectedCategory
    get() = panelState

val LockData.categoryId: String
    get() = id

/** Puts [layer] over the background; [save] records the step. */
fun EditorViewModel.setBackgroundLayer(layer: StateBackgroundLayer, save: Boolean) = setMask(layer, save)

/** The layer's content: a colour or an image. */
val StateBackgroundLayer.action: StateBackgroundLayer.LayerContent?
    get() = layerType

/** A preset image layer is identified by its image path. */
val LayerImageItem.preset: LayerImageItem
    get() = this

val LayerImageItem.id: String
    get() = path

/** A colour layer's colour value. */
val LayerColorItem.value: Int
    get() = color.value
