/*
 * Full-screen dialog that shows the items for one LayerStyle in a grid, with a title and
 * background picked per style, and hands the chosen item's value to its callback. onViewReady
 * wires the adapter and picks the layout, then loads the first items through RepositoryTask on the
 * io scheduler while a progress view shows. Only OutlineStyle gets a 4-column grid with per-item
 * spans, a visible search field and paging through AttachListener; other styles use a plain
 * 5-column grid. When expandType.enabled is true, a tap delivers the item and dismisses the
 * dialog; otherwise taps only select, and onDismiss delivers the first selection.
 */
package app.collage.sizepicker

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.dialog.base.LayoutFragmentBase
import app.callbacks2.RepositoryTask
import app.util.hide
import com.allelix.foto.collagemaker.R
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import app.collage.item.ExpandProgressItem
import app.collage.item.ValueItem
import com.applovin.exoplayer2.analytics.TaskCallback
import app.model2.LayerStyle
import pricing.PremiumItemMapper
import schedulers.SchedulerHolder
import app.ui.listeners.TaggedClickListener
import app.util.show
import com.albevio.piceditor.photoeffect.view.ProgressView

class ExpandItemsDialog<T : Any> : LayoutFragmentBase<ExpandItemsDialog.ItemSelectedCallback<T>>(R.layout.dialog_expand_items) {

    interface ItemSelectedCallback<T : Any> {
        fun onItemSelected(output: T)
    }

    /**
     * Must be set before the view is created and before dismissal, since both read it without
     * checking.
     */
    lateinit var expandType: LayerStyle
    @JvmField var indexFilter: ((List<ValueItem<T>>) -> Int?)? = null
    private val viewCache = LinkedHashMap<Int, View>()
    private val adapterLazy = lazy(AdapterFactory)

    /**
     * Unchecked cast of the one lazily built adapter to this dialog's item type.
     */
    @Suppress("UNCHECKED_CAST")
    val adapter: ItemAdapter<ValueItem<T>>
        get() = adapterLazy.value as ItemAdapter<ValueItem<T>>

    val itemProviderLazy = lazy(ItemSelectionFactory)
    /**
     * Holds the subscriptions made here and in AttachListener; once onDestroy disposes it,
     * anything added later is disposed at once.
     */
    val disposables = CompositeDisposable()

    // Lets listeners outside this class skip clicks before the type has been assigned
    val hasExpandType: Boolean
        get() = ::expandType.isInitialized

    @Suppress("UNCHECKED_CAST")
    override fun onViewReady(savedInstanceState: Bundle?) {
        (findCachedViewById(R.id.toolbar) as Toolbar).setNavigationOnClickListener(TaggedClickListener(this, 8))
        (findCachedViewById(R.id.editSearch) as AppCompatEditText).addTextChangedListener(SearchTextWatcher(this as ExpandItemsDialog<Any>))

        adapter.selectionMode = 1
        adapter.setItemClickListener(ExpandItemClickListener(this as ExpandItemsDialog<Any>))
        // Outline styles start empty and page in more items: AttachListener, registered with
        // ExpandProgressItem, loads the next template page from its detach callback.
        if (expandType is LayerStyle.OutlineStyle) {
            adapter.clearItems()
            adapter.setLimit(5)
            adapter.setAttachListener(AttachListener(this as ExpandItemsDialog<Any>), ExpandProgressItem)
            (findCachedViewById(R.id.recyclerView) as RecyclerView).layoutManager =
                GridLayoutManager(requireContext(), 4).apply {
                    // Each item's viewType2 sets how many of the 4 columns it spans.
                    spanSizeLookup = ExpandItemSpanSizeLookup(this@ExpandItemsDialog as ExpandItemsDialog<Any>)
                }
        } else {
            (findCachedViewById(R.id.recyclerView) as RecyclerView).layoutManager =
                GridLayoutManager(requireContext(), 5)
        }

        (findCachedViewById(R.id.recyclerView) as RecyclerView).adapter = adapter
        // Each listed style maps to a title string and a background colour; any other style keeps
        // the layout's own title and background.
        expandType.also { style ->
            val pair: Pair<Int, Int>? = when (style) {
                is LayerStyle.GlowStyle -> {
                    Pair(R.string.colors, R.color.white)
                }
                is LayerStyle.TextTemplateStyle -> {
                    Pair(R.string.styles, R.color.editorBackground)
                }
                is LayerStyle.EmptyStyle -> {
                    Pair(R.string.color_palette, R.color.white)
                }
                is LayerStyle.OutlineStyle -> {
                    Pair(R.string.styles, R.color.editorBackground)
                }
                is LayerStyle.Decoration -> {
                    Pair(R.string.decorators, R.color.editorBackground)
                }
                is LayerStyle.ShadowStyle -> {
                    Pair(R.string.gradients, R.color.white)
                }
                is LayerStyle.PlainStyle -> {
                    Pair(R.string.colors, R.color.white)
                }
                else -> null
            }

            pair?.let {
                val (titleRes, bg) = pair
                (findCachedViewById(R.id.flContent) as LinearLayout)
                    .setBackgroundColor(ContextCompat.getColor(requireContext(), bg))
                (findCachedViewById(R.id.toolbarTitle) as TextView).setText(titleRes)
            }
        }
        if (expandType is LayerStyle.OutlineStyle) {
            (findCachedViewById(R.id.flSearch) as FrameLayout).show()
        }
        // The progress view shows on subscribe and hides on success or error; the result goes to
        // TaskCallback kind 0, and errors are printed.
        Single.fromCallable(RepositoryTask(expandType, 0))
            .subscribeOn(SchedulerHolder.io())
            .observeOn(SchedulerHolder.mainThread())
            .doOnSubscribe { (findCachedViewById(R.id.progress) as ProgressView).show() }
            .doOnSuccess { (findCachedViewById(R.id.progress) as ProgressView).hide() }
            .doOnError { (findCachedViewById(R.id.progress) as ProgressView).hide() }
            .subscribe(TaskCallback(this, 0), SimpleConsumer.PRINT_ERROR)
            .also(disposables::add)
    }

    /** Same as [findCachedViewById]. */
    fun findCachedView(viewId: Int): View? = findCachedViewById(viewId)

    fun findCachedViewById(viewId: Int): View? {
        var cached = viewCache[viewId]
        if (cached == null) {
            cached = view?.findViewById(viewId) ?: return null
            viewCache[viewId] = cached
        }
        return cached
    }

    /**
     * Disposing here stops pending loads from reaching the dialog after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onStart() {
        super.onStart()
        // -1 is MATCH_PARENT, so the window fills the screen in both directions.
        dialog?.window?.setLayout(-1, -1)
    }

    /**
     * In non-enabled mode the first selected position is delivered; for example, positions [2, 4]
     * send the value at 2. Nothing is sent when there is no selection or no item at that position.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!expandType.enabled) {
            val indices = adapter.selectedPositions()
            if (indices.isEmpty()) return
            val firstIndex = indices.first()
            val selected = adapter.getItemAt(firstIndex)?.item ?: return
            callback?.onItemSelected(selected)
        }
    }

    private object AdapterFactory : () -> ItemAdapter<ValueItem<Any>> {
        override fun invoke(): ItemAdapter<ValueItem<Any>> {
            return ItemAdapter()
        }
    }

    private object ItemSelectionFactory : () -> PremiumItemMapper {
        override fun invoke(): PremiumItemMapper {
            return PremiumItemMapper()
        }
    }

    override fun getTheme(): Int {
        return R.style.FullScreenDialog
    }

    companion object { const val UNSET = -1 }

    /**
     * Drops the views of the destroyed hierarchy so that findCachedViewById looks them up afresh.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    // The view cache is cleared in onDestroyView; nothing else to do when the view goes.
    override fun setupViews() {
    }
}
