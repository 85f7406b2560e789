/*
 * Shows a bottom sheet where the user picks an export size and image format. The choice is either
 * a row from a list built from every ResolutionPreset, or a typed custom width and height. The
 * custom fields are limited by SizeRangeFilter. The width and height watchers derive the other
 * side from defaultSize through the two lazily built calculators. defaultSize must be set before
 * the view is ready, because onViewReady reads it once for the field hints. Preset taps go through
 * SizeItemClickListener to setCustomSizeSelected, and a banner is loaded through an AdManager that
 * is torn down in onDestroy.
 */
package app.ui.listeners

import android.view.View
import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Size
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import adunit.AdSettings
import adunits.AdUnits
import app.ads2.AdManager
import app.ads2.AdNetwork
import app.adrequests.BannerRequest
import app.border.SizeByHeightCalculator
import app.border.SizeByWidthCalculator
import app.collage.data.ExportFormat
import app.config.AdsTypeConfig
import app.dialog.CallbackBottomSheetDialog
import app.language.ConfigFetcher
import app.model2.ResolutionPreset
import app.photo.AppUtils
import billing.PremiumBilling
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.reflect.TypeToken
import com.allelix.foto.collagemaker.R
import json.GsonHelper

class ExportSizeDialog
    : CallbackBottomSheetDialog<ExportSizeDialog.SizeSelectionListener>(R.layout.dialog_choose_size_export_app) {

    // Singleton factories implementing () -> T so they can be handed straight to lazy(); each call
    // builds a new calculator, but lazy runs it once per dialog.
    private object DefaultCalculatorProvider : () -> SizeByHeightCalculator {
        override fun invoke(): SizeByHeightCalculator {
            return SizeByHeightCalculator()
        }
    }

    private object ExportCalculatorProvider : () -> SizeByWidthCalculator {
        override fun invoke(): SizeByWidthCalculator {
            return SizeByWidthCalculator()
        }
    }

    // Returns true while premium has not been purchased; AdManager receives the function itself as
    // canShowAds, so the check runs whenever AdManager invokes it rather than once here.
    private object ProVersionChecker : () -> Boolean {
        override fun invoke(): Boolean {
            return !PremiumBilling.isPremiumPurchased()
        }
    }

    // Backs calculator, a SizeByWidthCalculator built on first read, which is either the hint
    // computation in onViewReady or WidthTextWatcher.
    private val calculatorLazy = lazy(ExportCalculatorProvider)

    // Backs widthCalculatorValue, a SizeByHeightCalculator that HeightTextWatcher uses to turn a
    // typed height into a width.
    private val widthCalculatorLazy = lazy(DefaultCalculatorProvider)

    val calculator: SizeByWidthCalculator by calculatorLazy

    // Built on first access of heightWatcher or widthWatcher; they call requireView on this
    // dialog, which throws if they run while no view exists.
    private val heightWatcherLazy = lazy { HeightTextWatcher(this) }
    private val widthWatcherLazy = lazy { WidthTextWatcher(this) }

    private val adManager: AdManager = run {
        // Banner network comes from the remote config; anything unreadable falls back to AdMob
        val config: Any? = try {
            // Runs when the dialog object is constructed, not when the view is shown; catching
            // Throwable turns any fetch or parse failure into a null config.
            val json = ConfigFetcher.getInstance().getString("ads_type_config")
            val type = object : TypeToken<AdsTypeConfig>() {}.type
            GsonHelper.fromJson(json, type)
        } catch (e: Throwable) {
            null
        }
        // A null config or a bannerAdsType other than "admob" or "applovin", such as an empty or
        // misspelled value, reaches the else branch and yields ADMOB.
        val adsTypeConfig = config as AdsTypeConfig?
        val adType = when (adsTypeConfig?.bannerAdsType) {
            "admob" -> AdNetwork.ADMOB
            "applovin" -> AdNetwork.APPLOVIN
            else -> AdNetwork.ADMOB
        }
        AdManager(
            canShowAds = ProVersionChecker,
            adNetworkType = adType,
            owner = lifecycle
        )
    }

    val widthCalculatorValue: SizeByHeightCalculator by widthCalculatorLazy

    val widthWatcher: TextWatcher by widthWatcherLazy

    val heightWatcher: TextWatcher by heightWatcherLazy

    // Size whose proportions the custom fields keep; it starts at 1 x 1, which is what the
    // calculators receive if no caller sets it.
    @JvmField
    var defaultSize: Size = Size(1, 1)

    // Null until onViewReady builds the preset list, which is why setCustomSizeSelected reaches
    // unSelectAll through a null-safe call.
    @JvmField
    var adapter: ItemAdapter<ExportSizeItem>? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the superclass returns a BottomSheetDialog and throws
        // ClassCastException otherwise; the sheet then opens fully expanded.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    // Wires the views in order: format labels, click and focus listeners, the preset list with its
    // first row selected, hints and input filters for the custom fields, then the banner.
    override fun onViewReady(savedInstanceState: Bundle?) {
        requireView().findViewById<RadioButton>(R.id.rdPng).text = ExportFormat.PNG.title
        requireView().findViewById<RadioButton>(R.id.rdJpg).text = ExportFormat.JPEG.title
        requireView().findViewById<FrameLayout>(R.id.buttonConfirm)
            .setOnClickListener(FragmentClickListener(this, 0))

        requireView().findViewById<EditText>(R.id.edtCustomWidth)
            .setOnFocusChangeListener(CustomWidthFocusListener(this))
        requireView().findViewById<EditText>(R.id.edtCustomHeight)
            .setOnFocusChangeListener(CustomHeightFocusListener(this))

        requireView().findViewById<LinearLayout>(R.id.llCustomContainer)
            .setOnClickListener(TaggedClickListener(this, 0))

        requireView().findViewById<AppCompatImageView>(R.id.btnClose)
            .setOnClickListener(ObjectClickListener(this, 0))

        // One item per ResolutionPreset in declaration order, so ITEM_DEFAULT_INDEX (0) selects
        // the first declared preset.
        val items = ResolutionPreset.values().map { ExportSizeItem(it) }
        val itemAdapter = ItemAdapter<ExportSizeItem>(items.toMutableList(), 2)
        itemAdapter.selectMode = 1
        itemAdapter.setOnItemClickListener(SizeItemClickListener(this))
        // Stored before select() and before the RecyclerView receives it, so the field is already
        // set when the first click arrives.
        adapter = itemAdapter
        itemAdapter.select(ITEM_DEFAULT_INDEX)

        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        // The hints come from scaling defaultSize with -1 as the width argument; they are computed
        // once and are not refreshed if defaultSize changes later.
        val titleSize = calculator.scaleToWidth(-1, defaultSize)

        requireView().findViewById<EditText>(R.id.edtCustomWidth)
            .hint = titleSize.width.toString()

        requireView().findViewById<EditText>(R.id.edtCustomHeight)
            .hint = titleSize.height.toString()

        // Assigning filters replaces any filters set in the layout; each field gets its own
        // SizeRangeFilter instance.
        requireView().findViewById<EditText>(R.id.edtCustomWidth).filters = arrayOf<InputFilter>(SizeRangeFilter())
        requireView().findViewById<EditText>(R.id.edtCustomHeight).filters = arrayOf<InputFilter>(SizeRangeFilter())

        val container = requireView().findViewById<LinearLayout>(R.id.ln_banner)
        val bannerRequest = BannerRequest()
        bannerRequest.setAdUnitId(AdUnits.bannerId)
        bannerRequest.type = 7
        bannerRequest.configKey = AdSettings.bannerConfig.get()
        adManager.loadBanner(container, bannerRequest)
    }

    override fun onStart() {
        super.onStart()
        // The window animation is set on every start; with no dialog or no window the assignment
        // is skipped.
        val window = dialog?.window
        window?.attributes?.run {
            windowAnimations = R.style.bottomSheetAnimation
        }
    }

    // Keeps the preset list and the custom container from both showing as selected. true marks the
    // container and clears every preset. false unmarks it, drops focus from both fields and hides
    // the keyboard.
    fun setCustomSizeSelected(isSelected: Boolean) {
        requireView().findViewById<LinearLayout>(R.id.llCustomContainer).isSelected = isSelected
        if (isSelected) {
            adapter?.unSelectAll()
        } else {
            requireView().findViewById<EditText>(R.id.edtCustomWidth).clearFocus()
            requireView().findViewById<EditText>(R.id.edtCustomHeight).clearFocus()
            AppUtils.hideKeyboard(this)
        }
    }


    override fun onDestroy() {
        // The ad manager is torn down before the fragment's own destruction.
        adManager.onDestroy()
        super.onDestroy()
    }

    companion object {
        private const val ITEM_DEFAULT_INDEX = 0

        /** Read by the dialog's click dispatch (TaggedClickListener kind 0); not otherwise used. */
        const val DEFAULT_INDEX = 0
    }

    /** The dialog's views by id (its confirm click, FragmentClickListener kind 0, reads them). */
    fun findViewCached(id: Int): View? = view?.findViewById(id)

    // Receives the chosen size and format; as a fun interface it can be given as a lambda.
    fun interface SizeSelectionListener {
        fun onSizeSelected(size: Size, format: ExportFormat)
    }
}
