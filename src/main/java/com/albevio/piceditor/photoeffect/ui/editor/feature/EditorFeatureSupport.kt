package com.albevio.piceditor.photoeffect.ui.editor.feature

import adjust.ResultAdjustFilter
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import app.dialog.ui.ConfirmDialog
import app.editor.FeatureData
import app.editor.callbacks.EditorViewModel
import app.editor.handlers.EditorFeatureNavigator
import app.editor.handlers.FeatureNavigator
import app.feature.AddFeature
import app.model.Effect
import kotlin.reflect.KClass

// Names the editor's feature panel (EditorFeatureFragment) reads its helpers by.

/** The live data's value, or [default] while it has none. */
fun <T> LiveData<T>.getOrDefault(default: T): T = value ?: default

/** The add-list entry the shown list belongs to (STICKERS, EMOJI, ...); null for the root list. */
val FeatureData.category: app.feature.FeatureItem? get() = backItem

/** The class of the features in the shown list. */
val FeatureData.type: KClass<*> get() = clazzOfFeature

/** The activity-wide editor view model. */
fun FeatureNavigator.editorViewModel(): EditorViewModel = editorState

/** The feature panel this handler serves. */
val FeatureNavigator.fragment: EditorFeatureFragment get() = target

/** The feature list's navigator. */
val FeatureNavigator.navigator: EditorFeatureNavigator get() = changeFeatureHelper

/** The feature list's adapter. */
val FeatureNavigator.adapter get() = featureAdapter

/** The hosting editor activity. */
fun FeatureNavigator.activity() = editorActivity

/**
 * Leaves the open feature: the selected sticker is let go, so the panel goes back to the add list.
 */
fun FeatureNavigator.close() = editorState.setStickerSelected(false)

/** True when the shown list holds features of [featureClass]. */
fun EditorFeatureNavigator.isShowing(featureClass: KClass<*>): Boolean =
    isFeature(viewModel.featureDataFlow.value, featureClass)

/** Shows the list saved before the shown one; false when there was none (the root list is shown). */
fun EditorFeatureNavigator.popBack(): Boolean = popStack()

/**
 * Shows the list of [featureClass]. Only the root add list is reached this way; with [clearStack]
 * every saved list is dropped on the way.
 */
fun EditorFeatureNavigator.navigateTo(featureClass: KClass<*>, clearStack: Boolean) {
    if (featureClass != AddFeature::class) return
    if (clearStack) {
        while (popStack()) {
        }
    } else if (popStack()) {
        navigateTo(featureClass, false)
    }
}

/** Opens the sticker categories, as a tap on the add list's sticker entry does. */
fun EditorFeatureNavigator.openStickers() = onFeatureClick(AddFeature.STICKERS, AddFeature.STICKERS.ordinal)

/** Opens the emoji packs, as a tap on the add list's emoji entry does. */
fun EditorFeatureNavigator.openEmoji() = onFeatureClick(AddFeature.EMOJI, AddFeature.EMOJI.ordinal)

/** Opens the decoration categories, as a tap on the add list's decoration entry does. */
fun EditorFeatureNavigator.openDecorations() =
    onFeatureClick(AddFeature.DECORATIONS, AddFeature.DECORATIONS.ordinal)

/** Shows the dialog (no tag). */
fun ConfirmDialog.show(manager: FragmentManager) = show(manager, null)

/** The adjustments chosen on the adjust screen. */
val ResultAdjustFilter.adjustments: List<Effect.AdjustEffect> get() = filters

/** The adjustment's strength. */
val Effect.AdjustEffect.value: Int get() = adjustProgress

/** The size of the editor's sticker view. */
fun com.albevio.piceditor.photoeffect.ui.editor.EditorActivity.getImageSize(): android.util.Size = stickerSize

/** The strokes the drawing screen returned (its result background), null when none is waiting. */
var com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.AlnoZaActivity.Companion.brushResult: alnoza.AlnoZaBackground.ResultBackground?
    get() = resultBackground
    set(value) {
        resultBackground = value
    }

/** The returned strokes. */
val alnoza.AlnoZaBackground.ResultBackground.brushes: List<app.model.data.BrushStroke> get() = listBrushData

/** The template text state of a text-art sticker. */
val app.sticker4.StickerItem.textData: app.model.data.TemplateText get() = data

fun app.model.data.TemplateText.typeId(): String = typeId

/** The seed of the template's random layout variant. */
fun app.model.data.TemplateText.id(): Long = offset

fun app.model.data.TemplateText.color(): Int = color

fun app.model.data.TemplateText.isBold(): Boolean = bold

fun app.model.data.TemplateText.letterSpacing(): Float = spacing
