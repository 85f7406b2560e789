/*
 * Bottom-sheet dialog for choosing an export size, either from a list filled by ExportSizesLoader
 * or by typing a custom width and height. Each size field gets a focus listener and one lazily
 * made text watcher, which fills the other field through the scale calculators, using customSize
 * or a 1x1 default. Picking a list item deselects the custom option, and selecting the custom
 * option clears the list selection. Views come from a per-id cache that is emptied when the view
 * is destroyed.
 */
package app.collage.sizepicker

import android.app.Dialog
import android.os.Bundle
import android.text.TextWatcher
import android.util.Size
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.dialog.base.LayoutDialogBase
import callbacks.ExportSizesLoader
import click.FragmentClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.allelix.foto.collagemaker.R
import com.albevio.piceditor.photoeffect.view.IEditText
import input.filters.DigitRangeFilter
import io.reactivex.Single
import app.collage.item.ExportSizeItem
import app.model2.ExportFormat
import app.border.SizeByHeightCalculator
import app.border.SizeByWidthCalculator
import app.photo.AppUtils

class CustomSizeDialog : LayoutDialogBase<CustomSizeDialog.OnSizeSelectedListener>() {

    interface OnSizeSelectedListener {
        fun onSizeSelected(size: Size, format: ExportFormat)
    }

    companion object {
        /** The companion as a static field, for the Java focus listeners' class-init read. */
        @JvmField
        val companion = this
    }

    private val viewCache = LinkedHashMap<Int, View>()
    /**
     * Builds a SizeByWidthCalculator on the first read of calculator; onViewReady and
     * WidthInputWatcher use it.
     */
    private val calculatorLazy = lazy(MeasurerFactory)
    /**
     * Builds a SizeByHeightCalculator on first use; HeightInputWatcher reads it directly.
     */
    val measurerLazy = lazy(CalculatorFactory)

    @JvmField var sizeAdapter: ItemAdapter<ExportSizeItem>? = null
    var customSize: Size? = null
    val calculator: SizeByWidthCalculator
        get() = calculatorLazy.value
    val measurer: SizeByHeightCalculator
        get() = measurerLazy.value
    /**
     * Lazy, so every caller gets the same watcher instance, which lets a later removal match an
     * earlier add.
     */
    private val widthWatcher = lazy { WidthInputWatcher(this) }
    private val heightWatcher = lazy { HeightInputWatcher(this) }
    val widthWatcherValue: TextWatcher
        get() = widthWatcher.value
    val heightWatcherValue: TextWatcher
        get() = heightWatcher.value

    val customSizeOrDefault: Size
        get() = customSize ?: Size(1, 1)

    /**
     * The base dialog must be a BottomSheetDialog or this cast throws; the sheet then opens fully
     * expanded instead of at its collapsed peek height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        (findCachedViewById(R.id.edtCustomWidth) as IEditText).onFocusChangeListener = WidthFocusListener(this)
        (findCachedViewById(R.id.edtCustomHeight) as IEditText).onFocusChangeListener = HeightFocusListener(this)

        (findCachedViewById(R.id.llCustomContainer) as LinearLayout).setOnClickListener(FragmentClickListener(this, 8))

        // blockingGet runs the loader on the calling thread, so the list is filled before the
        // first item is selected and the adapter attached.
        sizeAdapter = ItemAdapter(
            Single.fromCallable(ExportSizesLoader)
                .blockingGet()
                .toMutableList()
        ).apply {
            selectionMode = 1
            setItemClickListener(SizeItemClickListener(this@CustomSizeDialog))
        }
        sizeAdapter?.selectAt(0)
        (findCachedViewById(R.id.recyclerView) as RecyclerView).adapter = sizeAdapter

        // The hints show the size the width calculator derives from the current custom size, which
        // is 1x1 when none is set.
        val input = calculator.scaleToWidth(-1, customSizeOrDefault)
        (findCachedViewById(R.id.edtCustomWidth) as IEditText).hint = input.width.toString()
        (findCachedViewById(R.id.edtCustomHeight) as IEditText).hint = input.height.toString()

        (findCachedViewById(R.id.edtCustomWidth) as IEditText).filters = arrayOf(DigitRangeFilter())
        (findCachedViewById(R.id.edtCustomHeight) as IEditText).filters = arrayOf(DigitRangeFilter())
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.attributes?.windowAnimations = R.style.bottomSheetAnimation
    }

    /** Same as [findCachedViewById]. */
    fun findCachedView(viewId: Int): View? = findCachedViewById(viewId)

    /** The width field's watcher (the Java focus listeners add and remove it). */
    fun getWidthWatcher(): TextWatcher = widthWatcher.value

    /** The height field's watcher. */
    fun getHeightWatcher(): TextWatcher = heightWatcher.value

    /** The listener told of the chosen size: this dialog's callback. */
    val sizeSelectedListener: OnSizeSelectedListener?
        get() = callback

    /**
     * Returns the cached view if there is one; otherwise it looks the id up in the current view
     * and caches only a hit, returning null while there is no view or no match.
     */
    fun findCachedViewById(viewId: Int): View? {
        var cached = viewCache[viewId]
        if (cached == null) {
            cached = view?.findViewById(viewId) ?: return null
            viewCache[viewId] = cached
        }
        return cached
    }

    /**
     * Selecting the custom option clears the list's selection; deselecting it drops focus from
     * both fields and hides the keyboard, as happens when SizeItemClickListener picks a list item.
     */
    fun setCustomSelected(selected: Boolean) {
        (findCachedViewById(R.id.llCustomContainer) as LinearLayout).isSelected = selected
        if (selected) {
            sizeAdapter?.clearSelection()
        } else {
            (findCachedViewById(R.id.edtCustomWidth) as IEditText).clearFocus()
            (findCachedViewById(R.id.edtCustomHeight) as IEditText).clearFocus()
            AppUtils.hideKeyboard(this)
        }
    }

    /**
     * Cached views belong to the destroyed hierarchy and must not be returned for the next one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    /** Called by the base after the view is destroyed: drops the cached views. */
    override fun setViews() {
        viewCache.clear()
    }

    private object MeasurerFactory : () -> SizeByWidthCalculator {
        override fun invoke(): SizeByWidthCalculator {
            return SizeByWidthCalculator()
        }
    }

    private object CalculatorFactory : () -> SizeByHeightCalculator {
        override fun invoke(): SizeByHeightCalculator {
            return SizeByHeightCalculator()
        }
    }
}
