package app.editor.handlers

import alnoza.AlnoZaBackground
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.brush.view.BrushStickerView
import app.editor.EditorFeatureViewModel
import app.editor.callbacks.EditorViewModel
import app.editor.effects.ImageEffect
import app.editor.provider.FeatureProvider
import app.editor.provider.ItemProvider
import app.gallevan.ElriTecTransition
import app.model.SnackBarData
import app.model.data.DrawSettings
import app.norritro.StickerHost
import app.textedit.EditTextTransitionData
import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.AlnoZaActivity
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.ElriTecActivity
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.border.BorderFragment
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.color.ColorsFragment
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.gradients.GradientsFragment
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.shadow.ShadowFragment
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.edit_text.EditTextActivity
import editorbase.EditorEvents
import vj.PickerState

/** Feature panels to open, as the editor's navigation observer (ActionMapper) takes them. */
class FeatureRequests(private val viewModel: EditorViewModel) {
    fun postValue(provider: FeatureProvider) = viewModel.addProvider(provider)
}

/** Snack bar messages of the editor. */
class SnackBarRequests(private val viewModel: EditorViewModel) {
    fun postValue(data: SnackBarData) = viewModel.resultEvent.setValueForAll(data)
}

val EditorViewModel.fragmentEvent: FeatureRequests get() = FeatureRequests(this)

val EditorViewModel.snackBarEvent: SnackBarRequests get() = SnackBarRequests(this)

/** The background's rotation and flips, which the drawing screen keeps. */
val EditorViewModel.canvasState get() = effectState

/** Adds a sticker made by [provider] to the canvas. */
fun EditorViewModel.sendEvent(provider: ItemProvider<*>) =
    EditorEvents.of(this).itemProviders.setValueForAll(provider)

var AlnoZaActivity.Companion.transitionData: AlnoZaBackground?
    get() = pendingBackground
    set(value) {
        pendingBackground = value
    }

var ElriTecActivity.Companion.transitionData: ElriTecTransition?
    get() = pendingData
    set(value) {
        pendingData = value
    }

fun EditTextActivity.Companion.startForResult(target: Fragment, data: EditTextTransitionData, requestCode: Int) =
    launch(target, data, requestCode)

fun ColorsFragment.Companion.newInstance(state: PickerState): Bundle = createArgs(state)

fun GradientsFragment.Companion.newInstance(state: PickerState): Bundle = createArgs(state)

fun BorderFragment.Companion.newInstance(state: PickerState): Bundle = ARGS_BUILDER.createArgs(state)

fun ShadowFragment.Companion.newInstance(state: PickerState): Bundle = create(state)

/** The adjustment's key (AdjustType.key). */
val ImageEffect.AdjustEffect.Filter.filterId: String get() = id

/** Brush stickers draw in one mode; the mode is accepted for the callers' sake. */
@Suppress("UNUSED_PARAMETER")
fun BrushStickerView.setMode(mode: Int) {
}

/** The sticker's saved brush settings. */
val BrushStickerView.brushData: DrawSettings get() = state

/** The strokes of the brush settings. */
val DrawSettings.brushes get() = brushData

/** The owner handed to brush-scaling tasks. */
val EditorFeatureViewModel.brushRenderer: StickerHost get() = StickerHost(this)

/** Brush strokes scaled for the brush editor. */
val EditorFeatureViewModel.scaledBrush get() = itemsFlow

val EditorFeatureViewModel.isLoading get() = loadingFlow
