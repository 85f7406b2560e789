/*
 * Drives the color panel for a text sticker's TEXT, BACKGROUND, BORDER and SHADOW tabs, with a
 * color list and seekbars for opacity, border size, and shadow offset and blur. onViewCreated
 * attaches a change handler to each seekbar, starts loading the tab list and collects the shared
 * pipViewModel state. onTargetSelected stores the tab, switches the edit mode, reloads that tab's
 * colors and calls refreshControls. refreshControls copies the current sticker style into the bars
 * and the color selection. applyPickedColor and applyShadowSettings do the reverse: they write
 * picks and bar values to the sticker and commit through pipViewModel. The tab is kept in
 * PipTextColorsViewModel so onResume can restore the edit mode and the controls. onDestroyView
 * resets the edit mode to NONE and drops every bar reference.
 */
package com.allelix.foto.collagemaker.ui.feature.pip.feature.text.colors

import app.adapter.flex.ItemAdapter
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import app.pip.callbacks.PipBaseFragment
import editor.callbacks.FragmentNav
import com.google.android.material.button.MaterialButton
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.widget.SeekbarView
import app.premium.SdkDefaults
import data.flow.createLoadingStateFlow
import app.dialog2.IgnoreThrowable as ThrowableAcceptCollector
import app.adapter.click.BaseItem
import app.adapter.click.ColorRectItem
import app.adapter.click.TabItem2
import app.collage.data.ColorData
import app.collage.data.EditMode
import app.collage.data.TextTab
import app.sticker2.TextSticker
import app.pip.textcolors.BooleanNoOpA
import app.pip.textcolors.BooleanNoOpB
import app.pip.textcolors.ColorsListObserver
import app.pip.textcolors.getColorFeaturesCoroutine
import app.pip.textcolors.getColorsCoroutine
import app.pip.textcolors.initObservesCollector
import app.pip.textcolors.RefreshOnToggleHandlerA
import app.pip.textcolors.RefreshOnToggleHandlerB
import app.pip.textcolors.RefreshOnToggleHandlerC
import app.pip.textcolors.ShadowAlphaChangeHandler
import app.pip.textcolors.ShadowRadiusChangeHandler
import app.pip.textcolors.TabsListObserver
import app.pip.textcolors.TextAlphaChangeHandler
import app.pip.textcolors.TextOpacityChangeHandler
import sticker.entity.FillColor.SolidColor
import sticker.entity.TextEffect.NoTextEffect
import sticker.entity.TextEffect.ShadowTextEffect
import util.clampedProgress
import util.clampedValue
import kotlin.math.roundToInt

class PipTextColorsFragment : PipBaseFragment(R.layout.fragment_collage_feature_text_colors) {

    var fontAdapter: ItemAdapter<TabItem2>? = null


    /**
     * Color items for the current tab; refreshControls searches them for the item that matches the
     * sticker style, then selects it or deselects all.
     */
    var colorAdapter: ItemAdapter<BaseItem>? = null

    /**
     * Looks the id up in the current view on every call and returns null while there is no view.
     */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    /**
     * The view model is scoped to this fragment's own ViewModelStore, so the chosen tab survives
     * view recreation; creation extras come from the fragment's defaults.
     */
    val viewModel: PipTextColorsViewModel by createViewModelLazy(
        PipTextColorsViewModel::class,
        ViewModelStoreProvider(FragmentProvider(this)),
        { defaultViewModelCreationExtras }
    )
    /**
     * These references are held only between onViewCreated and onDestroyView, and every use goes
     * through a safe call.
     */
    private var colorOpacitySeekbar: SeekbarView? = null
    private var backgroundOpacitySeekbar: SeekbarView? = null
    private var borderOpacitySeekbar: SeekbarView? = null
    private var borderSizeSeekbar: SeekbarView? = null
    private var shadowOffsetXSeekbar: SeekbarView? = null
    private var shadowOffsetYSeekbar: SeekbarView? = null
    private var shadowBlurSeekbar: SeekbarView? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a sub-feature view all seven bars stay null, so the handlers, refreshes and
        // defaults below skip them.
        val subFeature = findSubFeatureView()
        if (subFeature != null) {
            colorOpacitySeekbar = subFeature.getSkColorTextOpacity()
            backgroundOpacitySeekbar = subFeature.getSkBackgroundTextOpacity()

            borderOpacitySeekbar = subFeature.getSkBorderTextOpacity()
            borderSizeSeekbar = subFeature.getSkBorderTextSize()

            shadowOffsetXSeekbar = subFeature.getSkShadowTextOffsetX()
            shadowOffsetYSeekbar = subFeature.getSkShadowTextOffsetY()
            shadowBlurSeekbar = subFeature.getSkShadowBlur()
        }

        // Close and Done both only navigate back; no separate apply step runs here.
        requireView().findViewById<MaterialButton>(R.id.buttonClose)!!.setOnClickListener {
            FragmentNav.navigateBack(this)
        }
        requireView().findViewById<MaterialButton>(R.id.buttonDone)!!.setOnClickListener {
            FragmentNav.navigateBack(this)
        }

        // Each bar gets a handler bound to this fragment, and its tracking listener is cleared so
        // only progress changes are wired.
        colorOpacitySeekbar?.apply {
            progressChangedListener = TextAlphaChangeHandler(this@PipTextColorsFragment)
            trackingListener = null
        }

        borderOpacitySeekbar?.apply {
            progressChangedListener = ShadowAlphaChangeHandler(this@PipTextColorsFragment)
            trackingListener = null
        }

        borderSizeSeekbar?.apply {
            progressChangedListener = ShadowRadiusChangeHandler(this@PipTextColorsFragment)
            trackingListener = null
        }

        backgroundOpacitySeekbar?.apply {
            progressChangedListener = TextOpacityChangeHandler(this@PipTextColorsFragment)
            trackingListener = null
        }

        shadowOffsetXSeekbar?.apply {
            progressChangedListener = RefreshOnToggleHandlerA(this@PipTextColorsFragment)
            trackingListener = null
        }?.resetIconColorFilter()

        shadowOffsetYSeekbar?.apply {
            progressChangedListener = RefreshOnToggleHandlerB(this@PipTextColorsFragment)
            trackingListener = null
        }?.resetIconColorFilter()

        shadowBlurSeekbar?.apply {
            progressChangedListener = RefreshOnToggleHandlerC(this@PipTextColorsFragment)
            trackingListener = null
        }

        // Loads the tab list for this view: TabsListObserver receives the result,
        // ThrowableAcceptCollector any error, and BooleanNoOpB the Boolean callback.
        createLoadingStateFlow(viewModel) { getColorFeaturesCoroutine() }.observeResultWithLoading(
            ThrowableAcceptCollector,
            TabsListObserver(this),
            BooleanNoOpB
        )

        // Every emission of the shared pipViewModel state is passed to initObservesCollector.
        launchFlow(pipViewModel.stateFlow) { initObservesCollector(it) }
    }

    /**
     * Edit mode and controls are reapplied from the stored tab, because onDestroyView resets the
     * shared edit mode to NONE.
     */
    override fun onResume() {
        super.onResume()
        updateEditMode(viewModel.target)
        refreshControls(target = viewModel.target)
    }

    /**
     * The edit mode is reset before super, and the bar references are cleared so they do not
     * outlive the view.
     */
    override fun onDestroyView() {
        pipViewModel.setEditMode(editMode = EditMode.NONE)
        colorOpacitySeekbar = null
        backgroundOpacitySeekbar = null
        borderOpacitySeekbar = null
        borderSizeSeekbar = null
        shadowOffsetXSeekbar = null
        shadowOffsetYSeekbar = null
        shadowBlurSeekbar = null
        super.onDestroyView()
    }

    /**
     * Maps each tab to its edit mode on the shared pipViewModel; any other value falls back to
     * NONE.
     */
    private fun updateEditMode(target: TextTab) {
        pipViewModel.setEditMode(editMode = when (target) {
            TextTab.TEXT -> EditMode.COLOR_TEXT
            TextTab.BACKGROUND -> EditMode.BACKGROUND_TEXT
            TextTab.BORDER -> EditMode.BORDER_TEXT
            TextTab.SHADOW -> EditMode.SHADOW_TEXT
            else -> EditMode.NONE
        })
    }

    /**
     * Does nothing unless the current sticker is a TextSticker. Opacities are mapped with
     * clampedProgress over 1..255 and border size over 0..20. Shadow offsets use valueToProgress,
     * so a dx of 5 shows as 66.
     */
    fun refreshControls(target: TextTab) {
        val sticker = pipViewModel.sticker as? TextSticker ?: return
        val style = sticker.style
        colorOpacitySeekbar?.progress = style.opacity.clampedProgress(1f, 255f)
        borderSizeSeekbar?.progress = style.borderSize.clampedProgress(0f, 20f)
        borderOpacitySeekbar?.progress = style.borderOpacity.clampedProgress(1f, 255f)
        val effect = style.stateTextEffect
        if (effect is ShadowTextEffect) {
            shadowOffsetXSeekbar?.progress = effect.dx.valueToProgress()
            shadowOffsetYSeekbar?.progress = effect.dy.valueToProgress()
            shadowBlurSeekbar?.progress =
                effect.radius.clampedProgress(1f, SdkDefaults.ThresholdDp)
        } else {
            // Without a shadow, every shadow bar shows 0. Read back through progressToValue, an
            // offset bar at 0 gives -16.
            shadowOffsetXSeekbar?.progress = 0
            shadowOffsetYSeekbar?.progress = 0
            shadowBlurSeekbar?.progress = 0
        }
        backgroundOpacitySeekbar?.progress =
            style.stateBackground.opacity.clampedProgress(1f, 255f)
        // Only SolidColor fills can match a color item; any other text or background fill leaves
        // the list deselected.
        val background = style.stateBackground.backgroundColor
        val color = style.stateColor
        // Position of the color item matching the current value of the tab, -1 if none
        val selectedPosition = when (target) {
            TextTab.BORDER -> colorAdapter?.items?.indexOfFirst {
                it is ColorRectItem && style.borderColor == it.data.value
            }

            TextTab.SHADOW -> colorAdapter?.items?.indexOfFirst {
                effect is ShadowTextEffect && it is ColorRectItem && effect.color == it.data.value
            }

            TextTab.BACKGROUND -> colorAdapter?.items?.indexOfFirst {
                background is SolidColor && it is ColorRectItem && background.color == it.data.value
            }

            TextTab.TEXT -> colorAdapter?.items?.indexOfFirst {
                color is SolidColor && it is ColorRectItem && color.color == it.data.value
            }
        }
        // A null result means colorAdapter is unset; both null and -1 clear the selection.
        if (selectedPosition == null || selectedPosition == -1) {
            colorAdapter?.deselectAll()
        } else {
            colorAdapter?.selectItem(selectedPosition)
        }
    }

    // Offset bars are centred at 50
    private fun Float.valueToProgress(): Int {
        // Scales the range -16..16 onto -50..50 around the centre. For example, 5f gives 15.625,
        // which rounds to 16, for a progress of 66. The result is not clamped, so values beyond
        // ±16 land below 0 or above 100.
        return (this / 16f * 50).roundToInt() + 50
    }

    /**
     * Inverse of valueToProgress with factor 0.32 (16/50). Progress 66 gives 5.12 rather than 5
     * because of rounding, 50 gives exactly 0, and a null progress counts as 0 and gives -16.
     */
    private fun Int?.progressToValue(): Float {
        return when (this) {
            50 -> 0f
            else -> ((this ?: 0) - 50) * .32f
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /** Read by the shared click dispatchers (app.collage.observe) before they run a case. */
        @JvmField
        val clinitTrigger: Int = 0

        /**
         * Updates the sticker's existing ShadowTextEffect in place from the three bars, with the
         * radius clamped to 1..ThresholdDp. It never creates an effect, but it commits even when
         * there is none.
         */
        fun PipTextColorsFragment.applyShadowSettings() {
            val sticker = pipViewModel.sticker as? TextSticker ?: return
            val dx = shadowOffsetXSeekbar?.progress.progressToValue()
            val dy = shadowOffsetYSeekbar?.progress.progressToValue()
            val radius = (shadowBlurSeekbar?.progress?.toFloat() ?: 0f).clampedValue(
                1f,
                SdkDefaults.ThresholdDp
            )
            val effect = sticker.style.stateTextEffect
            if (effect is ShadowTextEffect) {
                effect.radius = radius
                effect.dx = dx
                effect.dy = dy
                sticker.setEffect(effect)
            }
            pipViewModel.commit()
        }

        /**
         * Seeds the bar only when it exists and either sits at 0 or the sticker has no shadow yet,
         * so a bar the user set on an existing shadow is kept. Because && binds tighter than ||,
         * the test reads (bar present and at 0) or no shadow, and the trailing null check guards
         * the second branch.
         */
        private fun initSeekbar(
            sticker: TextSticker,
            seekbar: SeekbarView?,
            progress: Int
        ) {
            if ((seekbar != null && seekbar.progress == 0 || sticker.style
                    .stateTextEffect !is ShadowTextEffect) && seekbar != null
            ) {
                seekbar.progress = progress
            }
        }

        /**
         * Applies the pick to the part chosen by viewModel.target. A null pick gives black text, a
         * transparent background or border, or, for SHADOW, removes the effect.
         */
        fun PipTextColorsFragment.applyPickedColor(data: ColorData?) {
            val sticker = pipViewModel.sticker
            if (sticker is TextSticker) {
                when (viewModel.target) {
                    TextTab.TEXT -> {
                        sticker.setTextFill(SolidColor(data?.value ?: Color.BLACK))
                    }
                    TextTab.BACKGROUND -> {
                        sticker.updateBackgroundFill(SolidColor(data?.value ?: Color.TRANSPARENT))
                    }
                    TextTab.BORDER -> {
                        // Bars at 0 first get defaults: size 10 within 0..20 and opacity progress
                        // 100. The stroke is then built from non-zero values.
                        if (borderSizeSeekbar?.progress == 0) {
                            borderSizeSeekbar?.progress =
                                10f.clampedProgress(0f, 20f)
                        }
                        if (borderOpacitySeekbar?.progress == 0) {
                            borderOpacitySeekbar?.progress =
                                100
                        }

                        // Width and alpha are read back from the bars that may have just been set,
                        // so the stroke matches what the bars show.
                        sticker.applyStrokeStyle(
                            color = data?.value ?: Color.TRANSPARENT,
                            width = (borderSizeSeekbar?.progress?.toFloat() ?: 0f).clampedValue(0f, 20f),
                            alpha = (borderOpacitySeekbar?.progress?.toFloat() ?: 0f).clampedValue(1f, 255f).roundToInt()
                        )
                    }
                    TextTab.SHADOW -> {
                        // Offsets default to 5, which is progress 66, and blur to 5 within
                        // 1..ThresholdDp, but only where initSeekbar allows.
                        initSeekbar(sticker, shadowOffsetXSeekbar, 5f.valueToProgress())
                        initSeekbar(sticker, shadowOffsetYSeekbar, 5f.valueToProgress())
                        initSeekbar(
                            sticker, shadowBlurSeekbar,
                            5f.clampedProgress(
                                1f,
                                SdkDefaults.ThresholdDp
                            ).toFloat().roundToInt()
                        )
                        // A pick replaces any current effect with a new shadow built from the
                        // bars; a null pick resets the bars and sets NoTextEffect.
                        if (data != null) {
                            val dx = shadowOffsetXSeekbar?.progress.progressToValue()
                            val dy = shadowOffsetYSeekbar?.progress.progressToValue()
                            val radius = (shadowBlurSeekbar?.progress?.toFloat() ?: 0f).clampedValue(
                                1f,
                                SdkDefaults.ThresholdDp
                            )
                            sticker.setEffect(ShadowTextEffect(data.value, radius, dx, dy))
                            pipViewModel.commit()
                        } else {
                            shadowOffsetXSeekbar?.progress = 0
                            shadowOffsetYSeekbar?.progress = 0
                            shadowBlurSeekbar?.progress = 0
                            sticker.setEffect(NoTextEffect)
                            pipViewModel.commit()
                        }
                    }
                }
                // This commit runs for every tab, so a SHADOW pick commits twice.
                pipViewModel.commit()
            }
        }

        /**
         * The tab is stored first because applyPickedColor and onResume read viewModel.target.
         * refreshControls runs right after the color load starts, against whatever items
         * colorAdapter holds at that moment.
         */
        fun PipTextColorsFragment.onTargetSelected(target: TextTab) {
            viewModel.target = target
            updateEditMode(target)
            // Colors for the tab go to ColorsListObserver and errors go to
            // ThrowableAcceptCollector.
            createLoadingStateFlow(viewModel) { viewModel.getColorsCoroutine(target) }.observeResultWithLoading(
                ThrowableAcceptCollector, ColorsListObserver(this), BooleanNoOpA
            )
            refreshControls(target = target)
        }
    }
}
