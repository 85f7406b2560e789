/*
 * Binds a text-template colour fragment's layout. Its views are mapped into a 4-slot array, and
 * one click listener on the card is attached on the first rebind. A click opens a colour dialog
 * with GlowStyle, preselected from the first selected adapter item, and the choice comes back
 * through a callback on the fragment. mFragment and mDirtyFlags are the shared state: flags change
 * under the binding's lock, requestRebind schedules executeBindings, and that pass clears them.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import callback.ClickListener
import app.collage.sizepicker.ExpandItemsDialog
import app.model.ColorData
import app.model2.LayerStyle
import com.allelix.foto.collagemaker.R
import app.collage.item.ColorItem
import com.albevio.piceditor.photoeffect.ui.editor.feature.template.color.TextTemplateColorsFragment
import texttemplate.ColorIndexFinder
import texttemplate.TextTemplateColorCallback

class TextTemplateColorsBinding private constructor(
    root: View,
    bindings: Array<Any?>
) :
    FragmentTextTemplateColorsBinding(
        root,
        bindings[2] as FrameLayout,
        bindings[3] as RecyclerView
    ),
    ClickListener.ClickHandler {

    val cardView: androidx.cardview.widget.CardView
    private val mCallback: ClickListener
    // 0x1: fragment changed, 0x2: click listener still to be bound
    private var mDirtyFlags: Long = -1L

    /**
     * Fills 4 slots, with slots 2 and 3 found by the ids in sViewsWithIds and slots 0 and 1 filled
     * by mapBindings from the layout. The private constructor casts slots 2 and 3 for the
     * superclass.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, NUM_SUB_VIEWS, null, sViewsWithIds))

    init {
        (bindings[BINDING_PARENT_INDEX] as androidx.constraintlayout.widget.ConstraintLayout).setTag(null)
        this.cardView = bindings[BINDING_LAYOUT_INDEX] as androidx.cardview.widget.CardView
        this.cardView.setTag(null)
        root.setTag(R.id.dataBinding, this)
        // listeners
        mCallback = ClickListener(this, ID_SHOW_COLORS)
        // Sets bit 0x2 so the first executeBindings attaches the card's listener.
        invalidateAll()
    }

    /**
     * Overwrites any pending flags with 0x2, then schedules a rebind.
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
     * Only BR_FRAGMENT is accepted; other ids return false. Bit 0x1 triggers no work in
     * executeBindings, because onClick reads mFragment at click time.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            BR_FRAGMENT -> {
                mFragment = variable as TextTemplateColorsFragment?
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
     * Snapshots and clears the flags under the lock. Only bit 0x2 attaches the listener, so a
     * fragment change alone (0x1) binds nothing.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        if ((dirtyFlags and 0x2L) != 0L) {
            this.cardView.setOnClickListener(mCallback)
        }
    }

    // Listener Stub Implementations

    override fun onClick(sourceId: Int, callbackArg: View) {
        // sourceId is ignored, so any id opens the dialog; with a null fragment the click does
        // nothing.
        val fragment = mFragment
        if (fragment != null) {
            // Without a selection the dialog opens with a null colour. A selected item that is not
            // a ColorItem makes the cast throw.
            val color = if (fragment.adapter.getSelectionCount() > 0) {
                (fragment.adapter.getItem(fragment.adapter.getSelections().first()) as ColorItem).color
            } else {
                null
            }
            // The dialog gets GlowStyle, a ColorIndexFinder for the preselected colour, and a
            // TextTemplateColorCallback on the fragment, and it opens in the fragment's child
            // fragment manager.
            val style = LayerStyle.GlowStyle
            val indexFinder = ColorIndexFinder(color)
            val dialog = ExpandItemsDialog<ColorData>()
            dialog.layerStyle = style
            dialog.indexFinder = indexFinder
            dialog.callback = TextTemplateColorCallback(fragment)
            dialog.showDialog(fragment.childFragmentManager)
        }
    }

    companion object {

        /**
         * Slots 0 to 3 hold the parent, the card, the expand button and the recycler view.
         */
        private val NUM_SUB_VIEWS = 4
        private val BINDING_PARENT_INDEX = 0
        private val BINDING_LAYOUT_INDEX = 1

        private val sViewsWithIds: SparseIntArray? =
            SparseIntArray().apply {
                put(R.id.buttonExpand, 2)
                put(R.id.recyclerView, 3)
            }

        private const val BR_FRAGMENT = 3

        private const val ID_SHOW_COLORS = 1
    }
}
