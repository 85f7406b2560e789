/*
 * Edits the colour, border, shadow and background of the text sticker selected in
 * CollageViewModel, using tabs, a colour list and seekbars that belong to the collage screen's
 * sub-feature view. TextColorsViewModel keeps the chosen TextTab. Selecting a tab switches the
 * editor's EditMode, starts loading that tab's colours and resyncs the seekbars and colour
 * selection from the sticker's style through refreshControls. Picking a colour or moving a shadow
 * slider writes back into the sticker and then calls notifyStickerChanged. The seekbar references
 * are taken in onViewCreated and dropped in onDestroyView, so every use of them is null-safe.
 */
package com.allelix.foto.collagemaker.ui.feature.collage.feature.text.colors

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.google.android.material.button.MaterialButton
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.widget.SeekbarView
import app.collage3.AdAwareFragment
import app.adapter.flex.ItemAdapter
import app.adapter.click.BaseItem
import app.adapter.click.ColorRectItem
import app.adapter.click.TabItem2
import app.background.ActionClickListener
import app.collage.data.ColorData
import app.collage.data.EditMode
import app.collage.data.TextTab
import app.dialog2.IgnoreThrowableAlt
import app.premium.SdkDefaults
import app.sticker2.TextSticker
import com.allelix.foto.collagemaker.ui.feature.collage.CollageViewModel
import dagger.hilt.android.AndroidEntryPoint
import util.MathUtil
import data.flow.createLoadingStateFlow
import editor.callbacks.FragmentNav
import sticker.entity.FillColor
import sticker.entity.TextEffect
import textcolors.ColorFeaturesCoroutine
import textcolors.ColorsListObserver
import textcolors.ColorsLoadCoroutine
import textcolors.ColorsNoOpBoolean
import textcolors.InitObservesCoroutine
import textcolors.OpacityUpdater
import textcolors.ShadowAlphaUpdater
import textcolors.ShadowBlurUpdater
import textcolors.TabsListObserver
import textcolors.TabsNoOpBoolean
import textcolors.TextAlphaUpdater
import textcolors.RefreshOnToggleOne
import textcolors.RefreshOnToggleTwo
import textcolors.RefreshOnToggleThree

@AndroidEntryPoint
class TextColorsFragment : AdAwareFragment(R.layout.fragment_collage_feature_text_colors) {

    /**
     * Progress given to the shadow seekbars when there is no shadow; opacityFromProgress also uses
     * it when the progress is null.
     */
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Holds selectedTab, so the tab choice lives in the ViewModel rather than in this fragment.
     */
    val viewModel4: TextColorsViewModel by viewModels()

    /** The collage screen's view model, which holds the selected text sticker. */
    @get:JvmName("getTextViewModel")
    val viewModel: CollageViewModel
        get() = collageViewModel()

    /**
     * Same object as viewModel; every sticker read and notification in this fragment goes through
     * it.
     */
    private fun getEditorViewModel() = collageViewModel()

    fun onColorPicked(color: ColorData?) = onColorSelected(color)

    fun selectFeature(tab: TextTab) = onTabSelected(tab)

    /** The shadow sliders moved: the shadow is rebuilt from them. */
    fun applyOpacityChanges() = updateShadow()

    /**
     * Public so listener and observer objects built with this fragment can reach it;
     * refreshControls searches colorListAdapter.items to highlight the sticker's current colour.
     */
    var pickerAdapter: ItemAdapter<TabItem2>? = null
    var colorListAdapter: ItemAdapter<BaseItem>? = null

    /**
     * Each seekbar stays null until onViewCreated finds the sub-feature view, and is null again
     * after onDestroyView.
     */
    private var colorTextOpacity: SeekbarView? = null
    private var backgroundTextOpacity: SeekbarView? = null

    private var borderTextOpacity: SeekbarView? = null
    private var borderTextSize: SeekbarView? = null

    private var shadowTextOffsetX: SeekbarView? = null
    private var shadowTextOffsetY: SeekbarView? = null
    private var shadowBlur: SeekbarView? = null

    fun onColorSelected(color: ColorData?) {
        // Without a selected TextSticker, nothing changes and no notification is sent.
        val sticker = getEditorViewModel().selectedSticker as? TextSticker ?: return
        // The colour applies to whichever part viewModel4.selectedTab names, so onTabSelected must
        // set the tab before a colour is picked.
        when (viewModel4.selectedTab) {
            TextTab.BORDER -> {
                // A zero slider is replaced by a default before it is read: size by the progress
                // for 10 within 0..20, opacity by 100. The first border is then built from those
                // values instead of from zero.
                if (borderTextSize?.progress == 0) {
                    borderTextSize?.progress = MathUtil.toProgress(10.0f, 0.0f, 20.0f).toInt()
                }
                if (borderTextOpacity?.progress == 0) {
                    borderTextOpacity?.progress = 100
                }
                // A null colour gives 0 as the border colour.
                val borderColor = color?.value ?: 0
                val borderSize = MathUtil.progressToValue(borderTextSize?.progress?.toFloat() ?: 0.0f, 0.0f, 20.0f)
                // The opacity is mapped into 1..255 and rounded to an Int before it goes to
                // applyStrokeStyle.
                val borderOpacity = Math.round(
                    MathUtil.progressToValue(borderTextOpacity?.progress?.toFloat() ?: 0.0f, 1.0f, 255.0f)
                )
                sticker.applyStrokeStyle(borderColor, borderSize, borderOpacity)
            }

            TextTab.SHADOW -> {
                val shadowSticker = getEditorViewModel().selectedSticker as? TextSticker
                if (shadowSticker != null) {
                    // Default offset progress: progressFromValue(5.0f) = 50 + round(5/16*50) = 50
                    // + 16 = 66.
                    applyDefaultProgress(shadowSticker, shadowTextOffsetX, progressFromValue(5.0f))
                    applyDefaultProgress(shadowSticker, shadowTextOffsetY, progressFromValue(5.0f))
                    applyDefaultProgress(
                        shadowSticker,
                        shadowBlur,
                        Math.round(MathUtil.toProgress(5.0f, 1.0f, SdkDefaults.ThresholdDp))
                    )
                }
                // A colour builds a new shadow from the current slider values; a null colour
                // removes the shadow.
                if (color != null) {
                    val shadowColor = color.value
                    val target = getEditorViewModel().selectedSticker as? TextSticker
                    if (target != null) {
                        // With the default progress 66, dx = (66 - 50) * 0.32 = 5.12.
                        val dx = opacityFromProgress(shadowTextOffsetX?.progress)
                        val dy = opacityFromProgress(shadowTextOffsetY?.progress)
                        val radius = MathUtil.progressToValue(
                            shadowBlur?.progress?.toFloat() ?: 0.0f, 1.0f, SdkDefaults.ThresholdDp
                        )
                        target.setEffect(TextEffect.ShadowTextEffect(shadowColor, radius, dx, dy))
                        getEditorViewModel().notifyStickerChanged()
                    }
                } else {
                    val target = getEditorViewModel().selectedSticker as? TextSticker
                    if (target != null) {
                        // The sliders go back to 0, so the next colour pick applies the shadow
                        // defaults again through applyDefaultProgress.
                        shadowTextOffsetX?.progress = DEFAULT_VALUE
                        shadowTextOffsetY?.progress = DEFAULT_VALUE
                        shadowBlur?.progress = DEFAULT_VALUE
                        target.setEffect(TextEffect.NoTextEffect)
                        getEditorViewModel().notifyStickerChanged()
                    }
                }
            }

            // A null colour gives a solid fill of 0.
            TextTab.BACKGROUND -> sticker.updateBackgroundFill(FillColor.SolidColor(color?.value ?: 0))

            // A null colour falls back to black text.
            TextTab.TEXT -> sticker.setTextFill(FillColor.SolidColor(color?.value ?: Color.BLACK))
        }
        // Runs after every tab's branch, so each colour pick ends with a sticker refresh.
        getEditorViewModel().notifyStickerChanged()
    }

    /**
     * The tab is stored first, then the edit mode changes and the colour load starts.
     * refreshControls runs straight after, against whatever items colorListAdapter holds at that
     * moment.
     */
    fun onTabSelected(tab: TextTab) {
        viewModel4.selectedTab = tab
        updateEditorMode(tab)
        val colorsFlow = viewModel4.createLoadingStateFlow { ColorsLoadCoroutine(viewModel4, tab)() }
        observeResultWithLoading(colorsFlow, IgnoreThrowableAlt, ColorsListObserver(this), ColorsNoOpBoolean)
        refreshControls(tab)
    }

    fun updateShadow() {
        // Changes only the geometry of a shadow the sticker already has. Without one, nothing is
        // created, but the sticker is still notified.
        val sticker = getEditorViewModel().selectedSticker as? TextSticker ?: return
        val dx = opacityFromProgress(shadowTextOffsetX?.progress)
        val dy = opacityFromProgress(shadowTextOffsetY?.progress)
        val radius = MathUtil.progressToValue(shadowBlur?.progress?.toFloat() ?: 0.0f, 1.0f, SdkDefaults.ThresholdDp)
        val effect = sticker.style.stateTextEffect
        // The existing effect object keeps its colour; its radius and offsets are overwritten and
        // it is set back on the sticker.
        if (effect is TextEffect.ShadowTextEffect) {
            effect.radius = radius
            effect.dx = dx
            effect.dy = dy
            sticker.setEffect(effect)
        }
        getEditorViewModel().notifyStickerChanged()
    }

    // Puts a default value on the seekbar when it is still empty or the sticker has no shadow yet.
    private fun applyDefaultProgress(sticker: TextSticker, view: SeekbarView?, defaultProgress: Int) {
        // The default is written when the slider is at 0 or the sticker has no shadow yet. A
        // sticker without a shadow therefore gets the defaults even if the slider was moved.
        if ((view?.progress == 0 || sticker.style.stateTextEffect !is TextEffect.ShadowTextEffect) && view != null) {
            view.progress = defaultProgress
        }
    }

    override fun onDestroyView() {
        // Leaving this screen puts the editor back into EditMode.NONE.
        getEditorViewModel().setEditMode(EditMode.NONE)

        // The seekbars belong to the sub-feature view, not this fragment's view. Drop them so no
        // references outlive the view, and detach their listeners first.
        colorTextOpacity?.progressChangedListener = null
        backgroundTextOpacity?.progressChangedListener = null
        borderTextOpacity?.progressChangedListener = null
        borderTextSize?.progressChangedListener = null
        shadowTextOffsetX?.progressChangedListener = null
        shadowTextOffsetY?.progressChangedListener = null
        shadowBlur?.progressChangedListener = null
        colorTextOpacity = null
        backgroundTextOpacity = null
        borderTextOpacity = null
        borderTextSize = null
        shadowTextOffsetX = null
        shadowTextOffsetY = null
        shadowBlur = null

        super.onDestroyView()
    }

    private fun updateEditorMode(tab: TextTab) {
        // Each of the four tabs has its own edit mode; any other TextTab value maps to NONE.
        val mode = when (tab) {
            TextTab.BORDER -> EditMode.BORDER_TEXT
            TextTab.SHADOW -> EditMode.SHADOW_TEXT
            TextTab.BACKGROUND -> EditMode.BACKGROUND_TEXT
            TextTab.TEXT -> EditMode.COLOR_TEXT
            else -> EditMode.NONE
        }
        getEditorViewModel().setEditMode(mode)
    }

    fun refreshControls(tab: TextTab) {
        val sticker = getEditorViewModel().selectedSticker as? TextSticker
        // With no text sticker selected, neither the sliders nor the colour list are touched.
        val style = sticker?.style ?: return

        // These use the same ranges as onColorSelected (1..255 for opacity, 0..20 for border
        // size), so the sliders read back what a colour pick wrote.
        colorTextOpacity?.progress = MathUtil.toProgress(style.opacity, 1.0f, 255.0f).toInt()
        borderTextSize?.progress = MathUtil.toProgress(style.borderSize, 0.0f, 20.0f).toInt()
        borderTextOpacity?.progress = MathUtil.toProgress(style.borderOpacity, 1.0f, 255.0f).toInt()

        when (val effect = style.stateTextEffect) {
            is TextEffect.ShadowTextEffect -> {
                // Inverse of opacityFromProgress: dx 5.12 gives 50 + round(5.12/16*50) = 50 + 16 =
                // 66.
                shadowTextOffsetX?.progress = progressFromValue(effect.dx)
                shadowTextOffsetY?.progress = progressFromValue(effect.dy)
                shadowBlur?.progress = MathUtil.toProgress(effect.radius, 1.0f, SdkDefaults.ThresholdDp).toInt()
            }
            else -> {
                shadowTextOffsetX?.progress = DEFAULT_VALUE
                shadowTextOffsetY?.progress = DEFAULT_VALUE
                shadowBlur?.progress = DEFAULT_VALUE
            }
        }

        backgroundTextOpacity?.progress = MathUtil.toProgress(style.stateBackground.opacity, 1.0f, 255.0f).toInt()

        // Finds the first colour item whose value equals the sticker's colour for this tab. A
        // missing adapter, a non-solid fill or no shadow all give -1.
        val index = when (tab) {
            TextTab.BORDER -> colorListAdapter?.items?.indexOfFirst {
                it is ColorRectItem && style.borderColor == it.data.value
            } ?: -1

            TextTab.SHADOW -> colorListAdapter?.items?.indexOfFirst {
                (style.stateTextEffect is TextEffect.ShadowTextEffect) && (it is ColorRectItem) && ((style.stateTextEffect as TextEffect.ShadowTextEffect).color == it.data.value)
            } ?: -1

            TextTab.BACKGROUND -> colorListAdapter?.items?.indexOfFirst {
                (style.stateBackground.backgroundColor is FillColor.SolidColor) && (it is ColorRectItem) && ((style.stateBackground.backgroundColor as FillColor.SolidColor).color == it.data.value)
            } ?: -1

            TextTab.TEXT -> colorListAdapter?.items?.indexOfFirst {
                (style.stateColor is FillColor.SolidColor) && (it is ColorRectItem) && ((style.stateColor as FillColor.SolidColor).color == it.data.value)
            } ?: -1
        }

        // No match clears the selection, so no colour from a previous tab or sticker stays
        // highlighted.
        if (index == -1) {
            colorListAdapter?.deselectAll()
        } else {
            colorListAdapter?.select(index)
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-applies the stored tab's edit mode and resyncs the sliders with the current sticker
        // when the fragment resumes.
        updateEditorMode(viewModel4.selectedTab)
        refreshControls(viewModel4.selectedTab)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If no sub-feature view is found, all seekbars stay null and the setup below skips them.
        val bottomSubFeatureView = findSubFeatureView()
        if (bottomSubFeatureView != null) {
            colorTextOpacity = bottomSubFeatureView.getSkColorTextOpacity()
            backgroundTextOpacity = bottomSubFeatureView.getSkBackgroundTextOpacity()
            borderTextOpacity = bottomSubFeatureView.getSkBorderTextOpacity()
            borderTextSize = bottomSubFeatureView.getSkBorderTextSize()
            shadowTextOffsetX = bottomSubFeatureView.getSkShadowTextOffsetX()
            shadowTextOffsetY = bottomSubFeatureView.getSkShadowTextOffsetY()
            shadowBlur = bottomSubFeatureView.getSkShadowBlur()
        }

        view.findViewById<MaterialButton>(R.id.buttonClose).setOnClickListener { FragmentNav.popBack(this) }
        view.findViewById<MaterialButton>(R.id.buttonDone).setOnClickListener(ActionClickListener(this, 2))

        // Each seekbar gets a listener object built with this fragment, and its tracking listener
        // is cleared.
        colorTextOpacity?.apply {
            progressChangedListener = OpacityUpdater(this@TextColorsFragment)
            trackingListener = null
        }

        borderTextOpacity?.apply {
            progressChangedListener = ShadowAlphaUpdater(this@TextColorsFragment)
            trackingListener = null
        }

        borderTextSize?.apply {
            progressChangedListener = ShadowBlurUpdater(this@TextColorsFragment)
            trackingListener = null
        }

        backgroundTextOpacity?.apply {
            progressChangedListener = TextAlphaUpdater(this@TextColorsFragment)
            trackingListener = null
        }

        shadowTextOffsetX?.apply {
            progressChangedListener = RefreshOnToggleOne(this@TextColorsFragment)
            trackingListener = null
        }
        shadowTextOffsetX?.resetIconColorFilter()

        shadowTextOffsetY?.apply {
            progressChangedListener = RefreshOnToggleTwo(this@TextColorsFragment)
            trackingListener = null
        }
        shadowTextOffsetY?.resetIconColorFilter()

        shadowBlur?.apply {
            progressChangedListener = RefreshOnToggleThree(this@TextColorsFragment)
            trackingListener = null
        }

        // The tab list goes through a loading-state flow to TabsListObserver, built with this
        // fragment.
        val tabsFlow = viewModel4.createLoadingStateFlow { ColorFeaturesCoroutine()() }
        observeResultWithLoading(tabsFlow, IgnoreThrowableAlt, TabsListObserver(this), TabsNoOpBoolean)

        // Every value of the editor's selectionState is handed to InitObservesCoroutine built with
        // this fragment.
        launchFlow(getEditorViewModel().selectionState) { InitObservesCoroutine(this)(it) }
    }

    // Maps a 0..100 seekbar progress to a shadow offset, 50 being the middle.
    private fun opacityFromProgress(progress: Int?): Float {
        // For example, 50 gives 0, 66 gives 5.12, 0 gives -16 and 100 gives 16. A null progress is
        // read as 0 and so also gives -16.
        return if (progress == 50) 0.0f else ((progress ?: DEFAULT_VALUE) - 50) * 0.32f
    }

    private fun progressFromValue(value: Float): Int {
        // For example, 5 gives 66, 0 gives 50, 16 gives 100 and -16 gives 0.
        return 50 + Math.round((value / 16.0f) * 50)
    }
}
