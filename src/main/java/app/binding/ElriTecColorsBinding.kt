/*
 * Binds a colour-picker fragment's layout. Its views are mapped into an indexed array, three click
 * listeners are attached on the first rebind, and clicks are routed by source id into actions on
 * the bound fragment. mFragment and mDirtyFlags are the shared state: flags change under the
 * binding's lock, requestRebind schedules executeBindings, and that pass clears them. The fragment
 * is read only when a click arrives, so it may be set before or after the listeners are bound.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import callback.ClickListener
import app.collage.sizepicker.ExpandItemsDialog
import app.gallevan.EditorViewModel
import app.dorverel.ColorSelectionCallback
import app.dorverel.FindColorIndexFunction
import app.model.ColorData
import app.model2.LayerStyle
import com.allelix.foto.collagemaker.R
import app.collage.item.ElriTecColorItem
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background.colors.ElriTecColorsFragment

class ElriTecColorsBinding private constructor(
    root: View,
    bindings: Array<Any?>
) :
    FragmentElriTecColorsBinding(
        root,
        bindings[3] as AppCompatImageView,
        bindings[2] as AppCompatImageView,
        bindings[4] as FrameLayout,
        bindings[6] as View,
        bindings[5] as RecyclerView
    ),
    ClickListener.ClickHandler {

    /**
     * The card from slot 1; a click on it opens the colour dialog.
     */
    val cardView: androidx.cardview.widget.CardView
    private val mCallback1: ClickListener
    private val mCallback2: ClickListener
    private val mCallback3: ClickListener
    // 0x1: fragment changed, 0x2: click listeners still to be bound
    private var mDirtyFlags: Long = -1L

    /**
     * Maps the root's views into a 7-slot array, with slots 4 to 6 found by the ids in
     * sViewsWithIds and the other slots filled by mapBindings from the layout. The private
     * constructor then casts each slot to its view type.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, NUM_SUB_VIEWS, null, sViewsWithIds))

    init {
        this.buttonApply.setTag(null)
        this.selectedColor.setTag(null)
        (bindings[BINDING_PARENT_INDEX] as androidx.constraintlayout.widget.ConstraintLayout).setTag(null)
        this.cardView = bindings[BINDING_LAYOUT_INDEX] as androidx.cardview.widget.CardView
        this.cardView.setTag(null)
        root.setTag(R.id.dataBinding, this)
        // listeners
        mCallback1 = ClickListener(this, ID_SHOW_COLORS)
        mCallback2 = ClickListener(this, ID_CLOSE)
        mCallback3 = ClickListener(this, ID_APPLY)
        // Sets bit 0x2 so the first executeBindings attaches the three listeners.
        invalidateAll()
    }

    /**
     * Replaces any pending flags with 0x2 instead of adding to them, then schedules a rebind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Accepts only BR_FRAGMENT; any other id returns false and changes nothing. executeBindings
     * does no work for bit 0x1, so a new fragment takes effect only because onClick reads
     * mFragment when a click arrives.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            BR_FRAGMENT -> {
                mFragment = variable as ElriTecColorsFragment?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                notifyPropertyChanged(BR_FRAGMENT)
                requestRebind()
            }

            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Takes and clears the flags under the lock, so flags raised while binding wait for the next
     * pass. Only bit 0x2 attaches listeners: after setVariable alone the snapshot is 0x1 and
     * nothing is rebound.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        if ((dirtyFlags and 0x2L) != 0L) {
            this.buttonApply.setOnClickListener(mCallback3)
            this.selectedColor.setOnClickListener(mCallback2)
            this.cardView.setOnClickListener(mCallback1)
        }
    }

    // Listener Stub Implementations

    override fun onClick(sourceId: Int, callbackArg: View) {
        // The card shows the colour dialog, selectedColor dispatches the fragment's selected
        // colour, and buttonApply applies the view model's colour.
        when (sourceId) {
            ID_SHOW_COLORS -> {
                val fragment = mFragment
                if (fragment != null) {
                    // The first selected item becomes the dialog's preselection, and no selection
                    // passes null. The item must be an ElriTecColorItem or the cast throws.
                    val color = if (fragment.adapter.getSelectionCount() > 0) {
                        (fragment.adapter.getItem(fragment.adapter.getSelections().first())
                                as ElriTecColorItem).color
                    } else {
                        null
                    }
                    // The dialog gets PlainStyle, a finder built from the preselected colour or
                    // null, and a callback on the fragment, and it is shown with the fragment's
                    // child fragment manager.
                    val style = LayerStyle.PlainStyle
                    val indexFinder = FindColorIndexFunction(color)
                    val dialog = ExpandItemsDialog<ColorData>()
                    dialog.layerStyle = style
                    dialog.indexFinder = indexFinder
                    dialog.callback = ColorSelectionCallback(fragment)
                    dialog.showDialog(fragment.childFragmentManager)
                }
            }
            ID_CLOSE -> {
                val fragment = mFragment
                fragment?.dispatchSelectedColor()

            }
            ID_APPLY -> {
                val fragment = mFragment
                if (fragment != null) {
                    // If the view model holds no selected colour, no ApplyEffect event is sent.
                    val effect = fragment.viewModel.selectedColor.value
                    if (effect != null) {
                        val viewModel = fragment.sharedViewModel
                        viewModel.dispatch(EditorViewModel.Event.ApplyEffect(effect))
                    }
                }
            }
        }
    }

    companion object {

        private val NUM_SUB_VIEWS = 7
        private val BINDING_PARENT_INDEX = 0
        private val BINDING_LAYOUT_INDEX = 1

        /**
         * Slots listed here are found by view id; slots 0 to 3 are not listed.
         */
        private val sViewsWithIds: SparseIntArray? =
            SparseIntArray().apply {
                put(R.id.buttonExpand, 4)
                put(R.id.recyclerView, 5)
                put(R.id.line, 6)
            }

        private const val BR_FRAGMENT = 3

        private const val ID_SHOW_COLORS = 1
        private const val ID_CLOSE = 2
        private const val ID_APPLY = 3
    }
}
