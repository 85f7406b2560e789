/*
 * Drives a text-styling panel for the selected free-style text sticker, where a tab decides
 * whether color picks and seekbars apply to the fill, background, border or shadow. onViewCreated
 * takes the seekbars from the sub-feature view, binds a listener object to each one, starts
 * loading the tab list and observes sticker selection. selectTarget stores the tab in viewModel,
 * sets the matching edit mode, loads that tab's colors and resyncs the controls. applyColorPick
 * and updateShadowColor write bar and color values back into the sticker style, then ask
 * freeStyleViewModel to redraw. onResume restores mode and controls from the stored tab, and
 * onDestroyView resets the edit mode to NONE and drops the views.
 */
package com.allelix.foto.collagemaker.ui.feature.free_style.feature.text.colors

import android.graphics.Color
import android.os.Bundle
import android.view.View
import kotlin.math.roundToInt
import editor.callbacks.FragmentNav
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.collage.data.ColorData
import app.collage.data.EditMode
import app.collage.data.TextTab
import com.google.android.material.button.MaterialButton
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.widget.SeekbarView
import app.premium.SdkDefaults
import app.dialog2.IgnoreThrowableAlt
import sticker.entity.FillColor
import sticker.entity.TextEffect
import app.adapter.flex.ItemAdapter
import data.flow.createLoadingStateFlow
import app.freestyle.FreeStyleBaseFragment
import app.adapter.click.BaseItem
import app.adapter.click.ColorRectItem
import app.adapter.click.TabItem2
import app.sticker2.TextSticker
import app.textcolors.ui.ApplyChangeListener
import app.textcolors.ui.ApplyChangeListenerB
import app.textcolors.ui.ApplyChangeListenerC
import app.textcolors.ui.colorFeaturesCoroutine
import app.textcolors.ui.ColorListLoadedCallback
import app.textcolors.ui.colorsCoroutine
import app.textcolors.ui.ElementAlphaListener
import app.textcolors.ui.ElementAlphaListenerB
import app.textcolors.ui.IgnoreBooleanCallback
import app.textcolors.ui.IgnoreBooleanCallbackAlt
import app.textcolors.ui.initObservesCoroutine
import app.textcolors.ui.ShadowAlphaListener
import app.textcolors.ui.ShadowBlurListener
import app.textcolors.ui.TabListLoadedCallback
import util.clampedValue as fromProgress
import util.clampedProgress as toProgress

class FreeStyleTextColorsFragment :
    FreeStyleBaseFragment(R.layout.fragment_collage_feature_text_colors) {

    /**
     * Holds target, the active tab, so onResume can restore the edit mode and control values
     * without the tab being chosen again.
     */
    val viewModel by viewModels<FreeStyleTextColorsViewModel>()

    /**
     * Only non-null lookups are stored, so a missing id is searched again on each call; the map is
     * cleared in onDestroyView so a new view hierarchy is never served stale views.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    /**
     * The cast to T is unchecked, so asking for the wrong view type fails only where the caller
     * uses the result; it returns null before the view exists or when the id is absent.
     */
    private fun <T : View> findCachedView(resId: Int): T? {
        val cached = viewCache[resId] ?: view?.findViewById<View>(resId)?.also {
            viewCache[resId] = it
        }
        return cached as T?
    }

    var presetAdapter: ItemAdapter<TabItem2>? = null
    /**
     * syncControlsFromStyle searches and selects in these items; only ColorRectItem entries can
     * match a style color, so any other item is never selected.
     */
    var colorAdapter: ItemAdapter<BaseItem>? = null
    /**
     * The bars are set in onViewCreated from the sub-feature view and cleared in onDestroyView;
     * every use is null-safe, so with no sub-feature view all bar reads and writes do nothing.
     */
    var colorTextOpacityBar: SeekbarView? = null
    var backgroundTextOpacityBar: SeekbarView? = null
    var borderTextOpacityBar: SeekbarView? = null
    var borderTextSizeBar: SeekbarView? = null
    var shadowOffsetXBar: SeekbarView? = null
    var shadowOffsetYBar: SeekbarView? = null
    var shadowBlurBar: SeekbarView? = null

    override fun onDestroyView() {
        // Leaves the editor out of the text-color mode before the view is torn down.
        freeStyleViewModel.setEditMode(EditMode.NONE)
        // Releasing the bars keeps destroyed views from being held by the fragment; their
        // listeners are detached first.
        colorTextOpacityBar?.progressChangedListener = null
        backgroundTextOpacityBar?.progressChangedListener = null
        borderTextOpacityBar?.progressChangedListener = null
        borderTextSizeBar?.progressChangedListener = null
        shadowOffsetXBar?.progressChangedListener = null
        shadowOffsetYBar?.progressChangedListener = null
        shadowBlurBar?.progressChangedListener = null
        colorTextOpacityBar = null
        backgroundTextOpacityBar = null
        borderTextOpacityBar = null
        borderTextSizeBar = null
        shadowOffsetXBar = null
        shadowOffsetYBar = null
        shadowBlurBar = null
        super.onDestroyView()
        // Cleared after super so the cache holds no views from the destroyed hierarchy.
        viewCache.clear()
    }

    /**
     * Any TextTab other than the four handled maps to EditMode.NONE.
     */
    fun setPanelMode(tab: TextTab) {
        val mode = when (tab) {
            TextTab.TEXT -> EditMode.COLOR_TEXT
            TextTab.BACKGROUND -> EditMode.BACKGROUND_TEXT
            TextTab.BORDER -> EditMode.BORDER_TEXT
            TextTab.SHADOW -> EditMode.SHADOW_TEXT
            else -> EditMode.NONE
        }
        freeStyleViewModel.setEditMode(mode)
    }

    fun syncControlsFromStyle(tab: TextTab) {
        // With no text sticker selected this returns at once and leaves every bar and the swatch
        // selection as it was.
        val s = (freeStyleViewModel.currentSticker as? TextSticker)?.style ?: return

        // Update seekbars to current values
        colorTextOpacityBar?.progress = s.opacity.toProgress(1f, 255f)
        // Border size uses a 0 to 20 range, while both opacities use 1 to 255.
        borderTextSizeBar?.progress = s.borderSize.toProgress(0f, 20f)
        borderTextOpacityBar?.progress = s.borderOpacity.toProgress(1f, 255f)

        // Shadow from style state
        val shadow = s.stateTextEffect
        // With no shadow, all three shadow bars go to 0; for the offset bars that is not a zero
        // offset, because progressToOffset(0) gives -16.
        if (shadow is TextEffect.ShadowTextEffect) {
            shadowOffsetXBar?.progress = offsetToProgress(shadow.dx)
            shadowOffsetYBar?.progress = offsetToProgress(shadow.dy)
            // Blur radius is scaled over 1 to SdkDefaults.ThresholdDp, the same range
            // updateShadowColor and applyColorPick use to convert back.
            shadowBlurBar?.progress = shadow.radius.toProgress(1f, SdkDefaults.ThresholdDp)
        } else {
            shadowOffsetXBar?.progress = 0
            shadowOffsetYBar?.progress = 0
            shadowBlurBar?.progress = 0
        }

        // Background opacity
        val bg = s.stateBackground
        backgroundTextOpacityBar?.progress = bg.opacity.toProgress(1f, 255f)

        // Select the matching color for the active tab; if custom, deselect any preset
        val targetIndex = when (tab) {
            // Only a solid fill can match a swatch; any other fill type leaves the index at -1.
            TextTab.TEXT -> {
                val fill = s.stateColor
                val solid = fill as? FillColor.SolidColor
                colorAdapter?.items?.indexOfFirst { item ->
                    val color = (item as? ColorRectItem)
                    val isSelected = color != null && solid != null && solid.color == color.data.value
                    isSelected
                }
            }

            TextTab.BACKGROUND -> {
                val bgFill = s.stateBackground
                val solidColor = bgFill.backgroundColor as? FillColor.SolidColor
                colorAdapter?.items?.indexOfFirst { item ->
                    (item as? ColorRectItem)?.let { color ->
                        solidColor != null && solidColor.color == color.data.value
                    } == true
                }
            }

            // Border color is compared directly against the swatch value, with no fill wrapper to
            // unpack.
            TextTab.BORDER -> {
                colorAdapter?.items?.indexOfFirst { item ->
                    (item as? ColorRectItem)?.let { s.borderColor == it.data.value } == true
                }
            }

            TextTab.SHADOW -> {
                val shadowColor = s.stateTextEffect as? TextEffect.ShadowTextEffect
                colorAdapter?.items?.indexOfFirst { item ->
                    val color = (item as? ColorRectItem)
                    shadowColor != null && color != null && shadowColor.color == color.data.value
                }
            }
        }

        // indexOfFirst returns -1 when nothing matches, which equals NO_POSITION, so both a null
        // adapter and a custom color clear the selection.
        if (targetIndex != null && targetIndex != RecyclerView.NO_POSITION) {
            colorAdapter?.selectItem(targetIndex)
        } else {
            colorAdapter?.clearSelection()
        }
    }

    override fun onResume() {
        super.onResume()
        // Mode and controls come from the stored target, not from a tab click, so returning to the
        // fragment shows the last tab's state.
        setPanelMode(viewModel.target)
        syncControlsFromStyle(viewModel.target)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        findSubFeatureView()?.let { subFeatureView ->
            colorTextOpacityBar = subFeatureView.getSkColorTextOpacity()
            backgroundTextOpacityBar = subFeatureView.getSkBackgroundTextOpacity()
            borderTextOpacityBar = subFeatureView.getSkBorderTextOpacity()
            borderTextSizeBar = subFeatureView.getSkBorderTextSize()
            shadowOffsetXBar = subFeatureView.getSkShadowTextOffsetX()
            shadowOffsetYBar = subFeatureView.getSkShadowTextOffsetY()
            shadowBlurBar = subFeatureView.getSkShadowBlur()
        }

        // Close
        findCachedView<MaterialButton>(R.id.buttonClose)!!.setOnClickListener(
            { FragmentNav.navigateBack(this) }
        )
        // Done
        findCachedView<MaterialButton>(R.id.buttonDone)!!.setOnClickListener(
            { FragmentNav.navigateBack(this) }
        )

        // Each bar gets its own listener object bound to this fragment, and tracking callbacks are
        // switched off.
        colorTextOpacityBar?.apply {
            progressChangedListener = ElementAlphaListener(this@FreeStyleTextColorsFragment)
            trackingListener = null
        }
        borderTextOpacityBar?.apply {
            progressChangedListener = ShadowAlphaListener(this@FreeStyleTextColorsFragment)
            trackingListener = null
        }
        borderTextSizeBar?.apply {
            progressChangedListener = ShadowBlurListener(this@FreeStyleTextColorsFragment)
            trackingListener = null
        }
        backgroundTextOpacityBar?.apply {
            progressChangedListener = ElementAlphaListenerB(this@FreeStyleTextColorsFragment)
            trackingListener = null
        }
        shadowOffsetXBar?.apply {
            progressChangedListener = ApplyChangeListener(this@FreeStyleTextColorsFragment)
            trackingListener = null
        }
        // Only the two offset bars have their icon color filter reset.
        shadowOffsetXBar?.resetIconColorFilter()
        shadowOffsetYBar?.apply {
            progressChangedListener = ApplyChangeListenerB(this@FreeStyleTextColorsFragment)
            trackingListener = null
        }
        shadowOffsetYBar?.resetIconColorFilter()
        shadowBlurBar?.apply {
            progressChangedListener = ApplyChangeListenerC(this@FreeStyleTextColorsFragment)
            trackingListener = null
        }

        // Color features list load
        viewModel.createLoadingStateFlow { colorFeaturesCoroutine() }.observeResultWithLoading(
            IgnoreThrowableAlt,
            TabListLoadedCallback(this),
            IgnoreBooleanCallbackAlt
        )

        // Observe the selected sticker
        launchFlow(freeStyleViewModel.stickerSelection) { initObservesCoroutine(this) }
    }

    fun selectTarget(tab: TextTab) {
        // target is set first so the color-list callback and applyColorPick see the new tab.
        viewModel.target = tab
        setPanelMode(tab)
        viewModel.createLoadingStateFlow { colorsCoroutine(viewModel, tab) }.observeResultWithLoading(
            IgnoreThrowableAlt,
            ColorListLoadedCallback(this),
            IgnoreBooleanCallback
        )
        // This runs right after the load is started, against whatever items colorAdapter holds at
        // that moment.
        syncControlsFromStyle(tab)
    }

    /**
     * A null colorData means no color: the text fill falls back to black, the background and
     * border to transparent, and the shadow is removed.
     */
    fun applyColorPick(colorData: ColorData?) {
        val sticker = freeStyleViewModel.currentSticker as? TextSticker ?: return
        when (viewModel.target) {
            TextTab.TEXT -> {
                sticker.setTextFill(FillColor.SolidColor(colorData?.value ?: Color.BLACK))
            }

            TextTab.BACKGROUND -> {
                sticker.updateBackgroundFill(FillColor.SolidColor(colorData?.value ?: Color.TRANSPARENT))
            }

            TextTab.BORDER -> {
                // A border picked while the bars sit at 0 would be invisible, so size is raised to
                // the progress for 10 of 0 to 20 and opacity to raw progress 100 before the stroke
                // is built.
                if (borderTextSizeBar?.progress == 0) {
                    borderTextSizeBar?.progress = 10f.toProgress(0f, 20f)
                }
                if (borderTextOpacityBar?.progress == 0) {
                    borderTextOpacityBar?.progress = 100
                }
                sticker.applyStrokeStyle(
                    colorData?.value ?: Color.TRANSPARENT,
                    (borderTextSizeBar?.progress?.toFloat() ?: 0f).fromProgress(
                        0f, 20f
                    ),
                    (borderTextOpacityBar?.progress?.toFloat() ?: 0f).fromProgress(1f, 255f).roundToInt()
                )
            }

            TextTab.SHADOW -> {
                // Seeds default shadow bars: offsetToProgress(5f) is 50 + round(15.625) = 66,
                // which progressToOffset reads back as 16 × 0.32 = 5.12.
                syncSeekbarProgress(sticker, shadowOffsetXBar, offsetToProgress(5f))
                syncSeekbarProgress(sticker, shadowOffsetYBar, offsetToProgress(5f))
                syncSeekbarProgress(
                    sticker,
                    shadowBlurBar,
                    5f.toProgress(1f, SdkDefaults.ThresholdDp).toFloat().roundToInt()
                )
                // The new shadow takes its geometry from the bars as they stand after seeding, so
                // a shadow that already exists keeps its offsets and blur and only its color
                // changes.
                if (colorData != null) {
                    val color = colorData.value
                    (freeStyleViewModel.currentSticker as? TextSticker)?.apply {
                        val dx = progressToOffset(shadowOffsetXBar?.progress)
                        val dy = progressToOffset(shadowOffsetYBar?.progress)
                        val radius = (shadowBlurBar?.progress?.toFloat() ?: 0f).fromProgress(
                            1f,
                            SdkDefaults.ThresholdDp
                        )
                        setEffect(TextEffect.ShadowTextEffect(color, radius, dx, dy))
                        freeStyleViewModel.redraw()
                    }
                } else {
                    (freeStyleViewModel.currentSticker as? TextSticker)?.apply {
                        shadowOffsetXBar?.progress = 0
                        shadowOffsetYBar?.progress = 0
                        shadowBlurBar?.progress = 0
                        setEffect(TextEffect.NoTextEffect)
                        freeStyleViewModel.redraw()
                    }
                }
            }
            else -> { /* no-op */
            }
        }
        // Runs for every tab, so the shadow branch redraws twice.
        freeStyleViewModel.redraw()
    }

    /**
     * Overwrites the bar only when it reads 0 or the sticker has no shadow yet, so values the user
     * set on an existing shadow survive a color change.
     */
    fun syncSeekbarProgress(
        sticker: TextSticker,
        bar: SeekbarView?,
        targetProgress: Int
    ) {
        if (bar?.progress == 0 || sticker.style.stateTextEffect !is TextEffect.ShadowTextEffect) {
            bar?.progress = targetProgress
        }
    }

    /**
     * Progress 50 maps to 0. Other values map linearly at 0.32 per step: 0 gives -16, 100
     * gives 16. A null progress is treated as 0, giving -16.
     */
    fun progressToOffset(progress: Int?): Float = when (progress) {
        50 -> 0f
        else -> ((progress ?: 0) - 50) * 0.32f
    }

    /**
     * Inverse of progressToOffset at 50 progress per 16 units: 16 gives 100, -16 gives 0, 5 gives
     * 66. Offsets beyond ±16 give progress outside 0 to 100, since nothing clamps the result.
     */
    fun offsetToProgress(offset: Float): Int {
        return 50 + (offset / 16f * 50).roundToInt()
    }

    fun updateShadowColor() {
        // Rewrites only the radius and offsets of an existing shadow, changing that effect object
        // in place before passing it back to setEffect; with no shadow it only redraws.
        val layer = freeStyleViewModel.currentSticker as? TextSticker ?: return
        val shadowDx = progressToOffset(shadowOffsetXBar?.progress)
        val shadowDy = progressToOffset(shadowOffsetYBar?.progress)
        val shadowBlur =
            (shadowBlurBar?.progress?.toFloat() ?: 0f).fromProgress(1f, SdkDefaults.ThresholdDp)

        layer.style.stateTextEffect.let {
            if (it is TextEffect.ShadowTextEffect) {
                it.radius = shadowBlur
                it.dx = shadowDx
                it.dy = shadowDy
                layer.setEffect(it)
            }
        }

        // Trigger redraw
        freeStyleViewModel.redraw()
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
