/*
 * Drives the editor's feature bar. A tap on a feature item leads to one of three things: a new
 * item list published through updateState, a fragment request posted as a FeatureProvider event,
 * or an activity started for a result with a fixed request code. A private stack of FeatureData
 * snapshots holds lists that popStack can restore; an empty stack falls back to the root
 * AddFeature list. Decoration, sticker and emoji categories load on the IO scheduler and are
 * published on the main scheduler, and their subscriptions are added to the fragment view model's
 * disposables. Most fragment-opening taps end by selecting and scrolling to the tapped item.
 */
package app.editor.handlers

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Size
import androidx.recyclerview.widget.RecyclerView
import recycler.scrollToItem
import app.editor.effects.AdjustFilter
import app.model.SnackBarData
import app.util.EditorMapper
import com.allelix.foto.collagemaker.R
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import com.albevio.piceditor.photoeffect.ui.editor.feature.EditorFeatureFragment
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.adjust.AdjustFilterActivity
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.ElriTecActivity
import com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.shape_cutout.GardaRoActivity
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.border.BorderFragment
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.color.ColorsFragment
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.gradients.GradientsFragment
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.opacity.OpacityFragment
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.shadow.ShadowFragment
import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.AlnoZaActivity
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.edit_text.EditTextActivity
import app.collage.item.CategoryFeature
import app.collage.item.CategoryFeature2
import app.collage.item.CategoryFeatureVariant
import app.collage.item.FeatureItem as FeatureItemModel
import app.feature.AddFeature
import app.feature.EditFeature
import app.feature.EffectFeature
import app.feature.FeatureItem
import app.feature.ItemEditFeature
import app.feature.MainFeature
import app.feature.TextEditFeature
import app.feature.TextFeature
import alnoza.AlnoZaData
import app.permission.PermissionCallback
import schedulers.SchedulerHolder
import app.editor.effects.Background
import app.editor.effects.ImageEffect
import app.adapter.flex.ItemAdapter
import app.model.data.BrushStroke
import app.BitmapSticker
import app.brush.view.BrushStickerView
import app.adjust.AdjustType
import app.sticker4.StickerItem
import app.editor.provider.FeatureProvider
import app.editor.provider.TextProvider
import app.callbacks2.DecorationRepository
import app.callbacks2.EmojiRepository
import app.callbacks2.StickerRepository
import app.editor.callbacks.EditorViewModel
import app.editor.FeatureData
import app.permission.PermissionRequest
import adjust.AdjustFilterTransitionData
import gardaro.GardaRoResult
import app.textedit.EditTextTransitionData
import vj.PickerState
import app.gallevan.ElriTecTransition
import app.norritro.BrushScaleTask
import kotlin.reflect.KClass

/**
 * The fragment supplies context, views, its own view model (list flows, disposables, brush data)
 * and the event channel openFragment posts to. The separate editorViewModel holds the background,
 * photo and effect state that the feature checks read.
 */
class EditorFeatureNavigator(
    private val target: EditorFeatureFragment,
    @JvmField val featureAdapter: ItemAdapter<FeatureItemModel>,
    @JvmField val editorViewModel: EditorViewModel
) {
    /**
     * Wraps one saved list; its FeatureData's selectedPosition is overwritten by pushCurrentStack
     * just before it is stored.
     */
    data class StackData(
        val data: FeatureData
    )

    /**
     * The last element is the most recent saved list. Only pushCurrentStack adds to it; popStack
     * removes from the end; loadFeatureList with clearStack and clearFeature empty it.
     */
    private val stack = ArrayList<StackData>()

    /**
     * Read from the fragment on every access, so it always reflects the fragment's current view
     * model rather than a copy taken at construction.
     */
    val viewModel get() = target.viewModel

    private fun addDisposable(disposable: io.reactivex.disposables.Disposable) {
        // Ties the subscription's lifetime to the fragment view model, so disposing that container
        // cancels a pending category load.
        viewModel.disposables.add(disposable)
    }

    private fun showDecorations() {
        // Publishes an empty placeholder list first, so the bar switches to the decoration class
        // with DECORATIONS as back item at once, before any categories arrive.
        updateState(
            FeatureData(
                CategoryFeature::class,
                emptyList(),
                AddFeature.DECORATIONS,
                -1
            )
        )
        // Opened without back stack flags; later category taps open the same fragment with a
        // category id.
        openFragment(R.id.decorationsFragment)
        // Built as an explicit object because it is both the subscriber and the Disposable
        // registered below. On success it replaces the placeholder with the same class and back
        // item; an error is only printed, which leaves the empty list shown.
        val observer = io.reactivex.internal.observers.ConsumerSingleObserver<List<FeatureItemModel>>({ items ->
            updateState(FeatureData(CategoryFeature::class, items, AddFeature.DECORATIONS, -1))
        }, { error ->
            error.printStackTrace()
        })
        // Each category is first wrapped as a CategoryFeature and then as an adapter item. Loading
        // runs on IO and delivery on main, so updateState is called on the main scheduler.
        DecorationRepository.loadCategories()
            .map { categories -> categories.map { CategoryFeature(it) } }
            .map { features -> features.map { FeatureItemModel(it) } }
            .subscribeOn(SchedulerHolder.io())
            .observeOn(SchedulerHolder.main())
            .subscribe(observer)
        addDisposable(observer)
    }

    /**
     * Unlike decorations and stickers, this shows no placeholder and opens no fragment; the bar
     * changes only when the packs arrive, and the emoji fragment opens when a pack is tapped.
     */
    private fun showEmojis() {
        addDisposable(
            EmojiRepository.loadPacks()
                .map { packs -> packs.map { FeatureItemModel(CategoryFeatureVariant(it)) } }
                .subscribeOn(SchedulerHolder.io())
                .observeOn(SchedulerHolder.main())
                .subscribe({ items ->
                    updateState(FeatureData(CategoryFeatureVariant::class, items, AddFeature.EMOJI, -1))
                }, { error ->
                    error.printStackTrace()
                })
        )
    }

    fun openFragment(
        fragmentId: Int,
        bundle: Bundle? = null,
        addToBackStack: Boolean = false,
        clearBackStack: Boolean = false
    ) {
        // Navigation is not done here. The FeatureProvider carrying the id, bundle and both back
        // stack flags is handed to whatever observes fragmentEvent on the fragment's editor view
        // model.
        target.editorViewModel.fragmentEvent.postValue(
            FeatureProvider(
                fragmentId,
                bundle,
                addToBackStack,
                clearBackStack
            )
        )
    }

    /**
     * Maps a feature enum class to all its values plus the back item shown with them. For example,
     * TextFeature yields every TextFeature with ADD_TEXT as back item, while AddFeature, the root,
     * has no back item.
     */
    private fun <T : FeatureItem> loadFeatureList(
        clz: KClass<T>,
        clearStack: Boolean = false,
        selectedPosition: Int = -1
    ) {
        // The stack is cleared before the class is checked, so an unsupported class with
        // clearStack set still empties the stack even though nothing new is shown.
        if (clearStack) stack.clear()
        val (list, backItem) = when (clz) {
            AddFeature::class -> {
                AddFeature.values().toList() to null
            }
            TextFeature::class -> {
                TextFeature.values().toList() to AddFeature.ADD_TEXT
            }
            ItemEditFeature::class -> {
                ItemEditFeature.values().toList() to AddFeature.HAND_DRAW
            }
            TextEditFeature::class -> {
                TextEditFeature.values().toList() to AddFeature.TEXT_TEMPLATE
            }
            else -> return
        }
        // The list is published without pushing the current one, so back from it goes to whatever
        // is on the stack, or to the root.
        pushFeatureList(clz, list, backItem, selectedPosition)
    }

    private fun pushFeatureList(
        kc: KClass<*>,
        list: List<FeatureItem>,
        backItem: FeatureItem?,
        selectedPosition: Int
    ) {
        // Each feature is wrapped for the adapter; the back item and selection pass through
        // unchanged.
        updateState(FeatureData(kc, list.map {
            FeatureItemModel(
                it
            )
        }, backItem, selectedPosition))
    }

    fun updateState(data: FeatureData) {
        // Both values are always written together, so the back item shown never lags behind the
        // list it belongs to.
        viewModel.featureDataFlow.value = data
        viewModel.backItemFlow.value = data.backItem
    }

    private fun showStickers() {
        // Same sequence as showDecorations: placeholder, fragment, then async load. Here the class
        // is CategoryFeature2 with STICKERS as back item, and categories are wrapped in a single
        // map.
        updateState(
            FeatureData(
                CategoryFeature2::class,
                emptyList(),
                AddFeature.STICKERS,
                -1
            )
        )
        openFragment(R.id.stickersFragment)
        val observer = io.reactivex.internal.observers.ConsumerSingleObserver<List<FeatureItemModel>>({ items ->
            updateState(FeatureData(CategoryFeature2::class, items, AddFeature.STICKERS, -1))
        }, { error ->
            error.printStackTrace()
        })
        StickerRepository.loadCategories()
            .map { categories -> categories.map { FeatureItemModel(CategoryFeature2(it)) } }
            .subscribeOn(SchedulerHolder.io())
            .observeOn(SchedulerHolder.main())
            .subscribe(observer)
        addDisposable(observer)
    }

    private fun showBackgroundColorError() {
        // Shown whenever a background feature needs a bitmap but none exists; the action does
        // nothing, so the snackbar only informs.
        editorViewModel.snackBarEvent.postValue(
            SnackBarData(
                target.getString(R.string.error_feature_background_color),
                action = {}
            )
        )
    }

    private fun openGallery() {
        val request = PermissionRequest(target, null)
        // On API 33 and above the media-images permission is requested, on older versions external
        // storage write; the result reaches PermissionCallback with code 102.
        val permissions = if (Build.VERSION.SDK_INT >= 33) {
            arrayOf("android.permission.READ_MEDIA_IMAGES")
        } else {
            arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")
        }
        request.permissions(*permissions)
        request.callback = PermissionCallback(target, 102)
        request.request()
    }

    private fun openAlnoZa() {
        // Returns silently when there is no background state. The canvas and background models are
        // built before the context check, so a detached fragment also ends here without starting
        // anything.
        val background = editorViewModel.backgroundState.value ?: return
        val mapper = EditorMapper()
        val canvasModel = mapper.toCanvasModel(editorViewModel.canvasState.value)
        val backgroundModel = mapper.toBackgroundModel(background)
        val context = target.context ?: return
        // The data goes through a static field on the activity rather than the intent, so it must
        // be set before the activity starts; the result comes back under request code 116.
        AlnoZaActivity.transitionData = AlnoZaData.WithBackground(backgroundModel, canvasModel)
        target.startActivityForResult(Intent(context, AlnoZaActivity::class.java), 116)
    }

    /**
     * False when the stack is empty, since the null from lastOrNull never equals a class.
     */
    fun isTopOfStack(cls: KClass<*>) = stack.lastOrNull()?.data?.clazzOfFeature == cls

    fun isFeature(data: FeatureData?, kc: KClass<*>) = data != null && data.clazzOfFeature == kc

    /**
     * Returns true when a saved list was restored. On an empty stack it shows the root AddFeature
     * list with no selection and returns false, so the caller can tell nothing was popped.
     */
    fun popStack(): Boolean {
        val entry = stack.removeLastOrNull() ?: run {
            loadFeatureList(AddFeature::class)
            return false
        }
        updateState(entry.data)
        return true
    }

    /**
     * Dispatches on the item's type, then on the enum value. Branches that open a fragment fall
     * through to scrollToFeature; branches that start an activity, show an error or show a nested
     * list return first, leaving the selection as it was.
     */
    fun onFeatureClick(feature: FeatureItem, position: Int) {
        when (feature) {
            is AddFeature -> {
                when (feature) {
                    // Shows the background tools with BACKGROUND as back item and the first tool
                    // selected, without saving the current list on the stack.
                    AddFeature.BACKGROUND -> pushFeatureList(
                        MainFeature::class,
                        MainFeature.values().toList(),
                        feature,
                        0
                    )
                    // The AddFeature branch never calls scrollToFeature, so the root list's
                    // selection is not changed by these taps.
                    AddFeature.ADD_TEXT -> editorViewModel.sendEvent(TextProvider())
                    AddFeature.ADD_IMAGE -> openGallery()
                    AddFeature.DECORATIONS -> showDecorations()
                    AddFeature.STICKERS -> showStickers()
                    AddFeature.EMOJI -> showEmojis()
                    AddFeature.HAND_DRAW -> openAlnoZa()
                    // Request code 114 marks a new text template; CHANGE_TEXT below uses 115 with
                    // the sticker's current text.
                    AddFeature.TEXT_TEMPLATE -> EditTextActivity.startForResult(
                        target,
                        EditTextTransitionData(""),
                        114
                    )
                }
            }
            is MainFeature -> {
                when (feature) {
                    // Every background tool except LAYER needs a background bitmap. Without one,
                    // the error snackbar shows and the early return skips the scroll.
                    MainFeature.FILTER -> if (editorViewModel.hasBackgroundBitmap()) {
                        openFragment(R.id.backgroundFilterFragment, addToBackStack = true)
                    } else {
                        showBackgroundColorError()
                        return
                    }
                    MainFeature.ADJUST -> {
                        if (editorViewModel.hasBackgroundBitmap()) {
                            val adjustEffect =
                                editorViewModel.effectState.value as? ImageEffect.AdjustEffect
                            // Even after hasBackgroundBitmap passes, this returns silently if the
                            // background is not an ImageBackground or its bitmap is null.
                            val sourceBitmap =
                                (editorViewModel.backgroundState.value as? Background.ImageBackground)?.bitmap
                                    ?: return
                            // Each runtime filter is matched to the AdjustType whose key equals
                            // its filterId; unmatched ids are dropped. For example, three entries
                            // with one unknown id yield two adjustments. With no AdjustEffect the
                            // list is empty.
                            val adjustEffects = adjustEffect?.listFilter?.mapNotNull { adjustRuntime ->
                                AdjustType.values()
                                    .find { it.key == adjustRuntime.filterId }
                                    ?.let { AdjustFilter.Adjustment(it, adjustRuntime.adjustProgress) }
                            }.orEmpty()
                            // distinct drops any adjustment equal to an earlier one before the
                            // list is handed over.
                            val transitionData = AdjustFilterTransitionData(adjustEffects.distinct())
                            // The bitmap travels in a static field and only the adjustments travel
                            // in the intent, under "extrasTransitionData"; the result returns
                            // under request code 106.
                            AdjustFilterActivity.sourceBitmap = sourceBitmap
                            val intent = Intent(target.requireContext(), AdjustFilterActivity::class.java)
                            intent.putExtra("extrasTransitionData", transitionData)
                            target.startActivityForResult(intent, 106)
                            return
                        } else {
                            showBackgroundColorError()
                            return
                        }
                    }
                    MainFeature.CROP -> if (editorViewModel.hasBackgroundBitmap()) {
                        openFragment(R.id.backgroundCropFragment, addToBackStack = true)
                    } else {
                        showBackgroundColorError()
                        return
                    }
                    MainFeature.BLUR -> if (editorViewModel.hasBackgroundBitmap()) {
                        openFragment(R.id.backgroundBlurFragment, addToBackStack = true)
                    } else {
                        showBackgroundColorError()
                        return
                    }
                    MainFeature.MASK -> if (editorViewModel.hasBackgroundBitmap()) {
                        openFragment(R.id.backgroundMaskFragment, addToBackStack = true)
                    } else {
                        showBackgroundColorError()
                        return
                    }
                    // LAYER is the only background tool opened without the bitmap check.
                    MainFeature.LAYER -> openFragment(R.id.backgroundLayerFragment, addToBackStack = true)
                    MainFeature.PERSPECTIVE -> if (editorViewModel.hasBackgroundBitmap()) {
                        openFragment(R.id.backgroundPerspectiveFragment, addToBackStack = true)
                    } else {
                        showBackgroundColorError()
                        return
                    }
                    MainFeature.FIT -> {
                        if (editorViewModel.hasBackgroundBitmap()) {
                            (editorViewModel.backgroundState.value as? Background.ImageBackground)?.run {
                                val bitmap = cachedBitmap ?: return
                                ElriTecActivity.transitionData = ElriTecTransition(bitmap)
                                target.startActivityForResult(
                                    Intent(target.requireContext(), ElriTecActivity::class.java),
                                    109
                                )
                            }
                            return
                        } else {
                            showBackgroundColorError()
                            return
                        }
                    }
                }
                // Reached only by the fragment-opening background tools, because ADJUST, FIT and
                // the error paths all return.
                scrollToFeature(position)
            }
            is EditFeature -> {
                when (feature) {
                    EditFeature.OPACITY -> {
                        // The shared picker fragments receive a different PickerState per group:
                        // DefaultState here, OnState for text, OffState for the text background
                        // and HiddenState for item edits.
                        openFragment(
                            R.id.opacityFragment,
                            OpacityFragment.newInstance(PickerState.DefaultState),
                            addToBackStack = true
                        )
                    }
                    EditFeature.COLOR -> {
                        openFragment(
                            R.id.colorsFragment,
                            ColorsFragment.newInstance(PickerState.DefaultState),
                            addToBackStack = true
                        )
                    }
                    EditFeature.GRADIENT -> {
                        openFragment(
                            R.id.gradientsFragment,
                            GradientsFragment.newInstance(PickerState.DefaultState),
                            addToBackStack = true
                        )
                    }
                    EditFeature.POSITION -> openFragment(R.id.positionFragment, addToBackStack = true)
                    EditFeature.BORDER -> {
                        openFragment(
                            R.id.borderFragment,
                            BorderFragment.newInstance(PickerState.DefaultState),
                            addToBackStack = true
                        )
                    }
                    EditFeature.CUTOUT -> {
                        // Needs the selected photo to be a BitmapSticker and passes its stored
                        // path to the cutout screen; anything else returns without action.
                        val sticker = editorViewModel.photoState.value as? BitmapSticker ?: return
                        GardaRoActivity.start(target, GardaRoResult.New(sticker.state.path))
                        return
                    }
                }
                scrollToFeature(position)
            }
            is CategoryFeature -> {
                // Opens the decorations fragment for one category, passing its id under
                // "extrasTransitionData" with both back stack flags set.
                openFragment(
                    R.id.decorationsFragment,
                    Bundle().apply {
                        putString("extrasTransitionData", feature.data.id)
                    },
                    addToBackStack = true,
                    clearBackStack = true
                )
                scrollToFeature(position)
            }
            is CategoryFeatureVariant -> {
                openFragment(
                    R.id.emojiFragment,
                    Bundle().apply {
                        // Emoji packs are identified by name, not by an id as decorations and
                        // stickers are.
                        putString("extrasTransitionData", feature.data.name)
                    },
                    addToBackStack = true,
                    clearBackStack = true
                )
                scrollToFeature(position)
            }
            is TextFeature -> {
                when (feature) {
                    TextFeature.FONT -> openFragment(R.id.textFontsFragment, addToBackStack = true)
                    TextFeature.COLOR -> openFragment(
                        R.id.colorsFragment,
                        ColorsFragment.newInstance(PickerState.OnState),
                        addToBackStack = true
                    )
                    TextFeature.SHADOW -> openFragment(
                        R.id.shadowFragment,
                        ShadowFragment.newInstance(PickerState.OnState),
                        addToBackStack = true
                    )
                    TextFeature.NEON -> openFragment(
                        R.id.neonFragment,
                        Bundle().apply {
                            // NEON puts the PickerState directly into the bundle under the shared
                            // key, instead of using a picker's newInstance helper.
                            putParcelable("extrasTransitionData", PickerState.OnState)
                        },
                        addToBackStack = true
                    )
                    TextFeature.RESIZE -> openFragment(R.id.textResizeFragment, addToBackStack = true)
                    TextFeature.BORDER -> openFragment(
                        R.id.borderFragment,
                        BorderFragment.newInstance(PickerState.OnState),
                        addToBackStack = true
                    )
                    TextFeature.FORMAT -> openFragment(R.id.textFormatFragment, addToBackStack = true)
                    TextFeature.OPACITY -> openFragment(
                        R.id.opacityFragment,
                        OpacityFragment.newInstance(PickerState.OnState),
                        addToBackStack = true
                    )
                    TextFeature.GRADIENT -> openFragment(
                        R.id.gradientsFragment,
                        GradientsFragment.newInstance(PickerState.OnState),
                        addToBackStack = true
                    )
                    TextFeature.PALETTE -> openFragment(R.id.textColorPaletteFragment, addToBackStack = true)
                    TextFeature.CURVE -> openFragment(R.id.textCurveFragment, addToBackStack = true)
                    TextFeature.BACKGROUND -> {
                        // The only place in this class that saves to the stack. The TextFeature
                        // list is saved with its current selection, then the effect list appears
                        // with BACKGROUND as back item and the first effect selected. popStack
                        // later restores the text list at the saved position.
                        pushCurrentStack()
                        pushFeatureList(
                            EffectFeature::class,
                            EffectFeature.values().toList(),
                            TextFeature.BACKGROUND,
                            0
                        )
                        // Returns so the tapped position, which belongs to the old list, is not
                        // selected in the new one.
                        return
                    }
                    TextFeature.POSITION -> openFragment(R.id.positionFragment, addToBackStack = true)
                    TextFeature.COLOR_WORD -> openFragment(R.id.textColorWordFragment, addToBackStack = true)
                }
                scrollToFeature(position)
            }
            is EffectFeature -> {
                when (feature) {
                    EffectFeature.COLOR -> openFragment(
                        R.id.colorsFragment,
                        ColorsFragment.newInstance(PickerState.OffState),
                        addToBackStack = true
                    )
                    EffectFeature.GRADIENT -> openFragment(
                        R.id.gradientsFragment,
                        GradientsFragment.newInstance(PickerState.OffState),
                        addToBackStack = true
                    )
                    EffectFeature.OPACITY -> openFragment(
                        R.id.opacityFragment,
                        OpacityFragment.newInstance(PickerState.OffState),
                        addToBackStack = true
                    )
                    EffectFeature.SHADOW -> openFragment(
                        R.id.shadowFragment,
                        ShadowFragment.newInstance(PickerState.OffState),
                        addToBackStack = true
                    )
                    // The third positional argument is addToBackStack, so this matches the
                    // named-argument calls around it.
                    EffectFeature.NEON -> openFragment(
                        R.id.neonFragment,
                        ShadowFragment.newInstance(PickerState.OffState),
                        true
                    )
                    EffectFeature.BORDER -> openFragment(
                        R.id.borderFragment,
                        BorderFragment.newInstance(PickerState.OffState),
                        addToBackStack = true
                    )
                    EffectFeature.PADDING -> openFragment(R.id.textBackgroundPaddingFragment, addToBackStack = true)
                    EffectFeature.ROUND_CORNER -> openFragment(
                        R.id.textBackgroundRoundCornerFragment,
                        addToBackStack = true
                    )
                }
                scrollToFeature(position)
            }
            is ItemEditFeature -> {
                when (feature) {
                    ItemEditFeature.OPACITY -> {
                        openFragment(
                            R.id.opacityFragment,
                            OpacityFragment.newInstance(PickerState.HiddenState),
                            addToBackStack = true
                        )
                    }
                    ItemEditFeature.EDIT -> {
                        // requireActivity throws if the fragment is detached. If the host is not
                        // an EditorActivity, or the selected photo is not a BrushStickerView,
                        // nothing happens and the method still returns.
                        val activity = target.requireActivity() as? EditorActivity
                        if (activity != null) {
                            val size = activity.stickerSize
                            val sticker = editorViewModel.photoState.value as? BrushStickerView ?: return
                            // The sticker's mode is set before its strokes and matrix are read for
                            // the scaling task.
                            sticker.setMode(0)
                            val featureViewModel = viewModel
                            val listBrush: List<BrushStroke> = sticker.brushData.brushes
                            // Rescales the sticker's brush strokes using its matrix and the
                            // activity's sticker size, on the computation scheduler; the result
                            // lands in scaledBrush on the main scheduler.
                            val task = BrushScaleTask(
                                listBrush,
                                featureViewModel.brushRenderer,
                                sticker.matrix,
                                Size(size.width, size.height)
                            )
                            // The callable runs only on subscription; the cast sits inside map, so
                            // a result of another type reaches the error consumer rather than the
                            // caller.
                            val source = io.reactivex.internal.operators.single.SingleFromCallable(task).map { @Suppress("UNCHECKED_CAST") (it as List<BrushStroke>) }
                                .subscribeOn(SchedulerHolder.computation())
                                .observeOn(SchedulerHolder.main())
                            val observer = io.reactivex.internal.observers.ConsumerSingleObserver<List<BrushStroke>>({ result ->
                                featureViewModel.scaledBrush.value = result
                            }, { error ->
                                error.printStackTrace()
                            })
                            // Subscribes through the finally and on-subscribe stages, wrapping non-NPE failures
                            try {
                                // doFinally runs after success, error or disposal, so isLoading is
                                // reset in all three cases.
                                val finallyObserver = source.doFinally {
                                    featureViewModel.isLoading.value = false
                                }
                                try {
                                    // doOnSubscribe wraps the finally stage, so isLoading turns
                                    // true on subscription, before the callable starts.
                                    finallyObserver.doOnSubscribe {
                                        featureViewModel.isLoading.value = true
                                    }.subscribe(observer)
                                } catch (npe: NullPointerException) {
                                    throw npe
                                } catch (error: Throwable) {
                                    // throwIfFatal rethrows fatal errors unchanged; any other
                                    // failure is rethrown as an NPE with the original as its
                                    // cause.
                                    io.reactivex.exceptions.Exceptions.throwIfFatal(error)
                                    val wrapped = NullPointerException("subscribeActual failed")
                                    wrapped.initCause(error)
                                    throw wrapped
                                }
                            } catch (npe: NullPointerException) {
                                // An NPE from the inner block, including one it already wrapped,
                                // passes through unchanged, so no failure is wrapped twice.
                                throw npe
                            } catch (error: Throwable) {
                                io.reactivex.exceptions.Exceptions.throwIfFatal(error)
                                val wrapped = NullPointerException("subscribeActual failed")
                                wrapped.initCause(error)
                                throw wrapped
                            }
                            // Registered after subscribing, so disposing the fragment view model's
                            // container cancels the scaling and triggers the finally stage.
                            featureViewModel.disposables.add(observer)
                        }
                        return
                    }
                }
                scrollToFeature(position)
            }
            is TextEditFeature -> {
                when (feature) {
                    TextEditFeature.STYLE -> openFragment(R.id.textTemplateStyleFragment, addToBackStack = true)
                    TextEditFeature.COLOR -> openFragment(R.id.textTemplateColorsFragment, addToBackStack = true)
                    TextEditFeature.CHANGE_TEXT -> {
                        // Returns without action unless the selected photo is a StickerItem; its
                        // text seeds the edit screen under request code 115.
                        val sticker = editorViewModel.photoState.value as? StickerItem ?: return
                        EditTextActivity.startForResult(
                            target,
                            EditTextTransitionData(sticker.data.text),
                            115
                        )
                        return
                    }
                }
                scrollToFeature(position)
            }
            is CategoryFeature2 -> {
                openFragment(
                    R.id.stickersFragment,
                    Bundle().apply {
                        // Sticker categories pass their id under the same key the decorations
                        // fragment uses.
                        putString("extrasTransitionData", feature.data.id)
                    },
                    addToBackStack = true,
                    clearBackStack = true
                )
                scrollToFeature(position)
            }
        }
    }

    private fun pushCurrentStack() {
        // Does nothing when no list is shown. Otherwise it writes the adapter's first selected
        // position, or 0 if none, into the shown FeatureData itself, so the saved entry and the
        // current list are the same object. For example, a text list with item 3 selected is saved
        // with selectedPosition 3.
        val backItem = viewModel.featureDataFlow.value ?: return
        backItem.selectedPosition = featureAdapter.selectedPositions().firstOrNull() ?: 0
        stack.add(StackData(backItem))
    }

    private fun scrollToFeature(position: Int) {
        // Tapping the item that is already selected neither reselects nor scrolls.
        if (!featureAdapter.isSelectedPosition(position)) {
            featureAdapter.selectPosition(position)
            // requireView throws when the fragment has no view, and the non-null assertion fails
            // if the layout lacks the feature recycler.
            val recyclerView = target.requireView()
                .findViewById<RecyclerView>(R.id.recyclerViewEditorFeature)!!
            // Scrolls to the position using two dimension resources, one as the item size argument
            // and one as the margin.
            recyclerView.scrollToItem(position, R.dimen._65sdp, marginRes = R.dimen._40sdp)
        }
    }

    /** The feature list's adapter, as the Java observers read it (ObserverDispatch kind 0). */
    @JvmField
    val adapter: ItemAdapter<FeatureItemModel> = featureAdapter

    /** True when [data], the shown list, holds features of [kc]. */
    fun isShowing(data: FeatureData?, kc: KClass<*>) = isFeature(data, kc)

    /** Drops the saved lists, so back from the next list goes to the root list. */
    fun clearFeature() {
        // The shown list stays as it is; only the back history is dropped.
        stack.clear()
    }

    /**
     * Shows [options] as the list of [kc] for the add-list entry [feature], with [selectedIndex]
     * selected (the option list of a selected image sticker).
     */
    fun showOptions(kc: KClass<*>, options: List<FeatureItem>, feature: FeatureItem?, selectedIndex: Int) =
        pushFeatureList(kc, options, feature, selectedIndex)

    /** Shows the list of [kc]; [clearStack] drops the saved lists first. */
    @Suppress("UNCHECKED_CAST")
    fun show(kc: KClass<*>, clearStack: Boolean, selectedPosition: Int) =
        loadFeatureList(kc as KClass<FeatureItem>, clearStack, selectedPosition)

    /**
     * Both helpers forward to the instance methods: show always uses no selection, and
     * openFragment keeps clearBackStack false.
     */
    companion object {
        /** [show] with the default selection (none), as the Java observers call it. */
        @JvmStatic
        fun `show$default`(navigator: EditorFeatureNavigator, kc: KClass<*>, clearStack: Boolean, mask: Int) =
            navigator.show(kc, clearStack, -1)

        /** [openFragment] without clearing the back stack, as the Java observers call it. */
        @JvmStatic
        fun `openFragment$default`(navigator: EditorFeatureNavigator, fragmentId: Int, bundle: Bundle?, addToBackStack: Boolean, mask: Int) =
            navigator.openFragment(fragmentId, bundle, addToBackStack)
    }

    /** Selects a feature as a tap on it would; a null feature (no item there) does nothing. */
    fun selectFeature(feature: FeatureItem?, position: Int) {
        // A null feature skips the tap handling entirely, so neither the selection nor the list
        // changes.
        if (feature != null) {
            onFeatureClick(feature, position)
        }
    }
}
