/*
 * Holds a mutable list of FlexItem rows and lets each row create and bind its own RecyclerView
 * holder, while the adapter tracks selected positions, clicks, drag reordering, paging and sticky
 * headers. Each list change made through the adapter (set, add, remove, clear, drag) also shifts,
 * trims or resets the sorted set of selected positions. Positions requested before their rows
 * exist wait in a pending set until an add or replace brings them in range. Binding a row near the
 * end can start a load-more request, and the filter handler replaces the rows with the matches of
 * a search query. Many methods are plain aliases that route to one implementation, such as
 * setItems, select or the click-listener field.
 */
package app.adapter.flex

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.item.FlexItem
import app.listener2.AdapterAttachListener
import app.listener2.ItemClickListener
import listadapter.PagingListener
import stickyheaders.StickyHeaderManager

/**
 * RecyclerView adapter over FlexItem rows, after the FlexibleAdapter API: each item builds and
 * binds its own holder; the adapter keeps the list, the selected positions, the click listener,
 * load-more and the sticky-header hooks.
 *
 * Selection modes: [MODE_IDLE] and [MODE_SINGLE] keep at most one selected position, [MODE_MULTI]
 * keeps any number. The second constructor argument is accepted for the callers' default masks
 * and is not used.
 */
@Suppress("UNCHECKED_CAST", "unused", "MemberVisibilityCanBePrivate")
open class ItemAdapter<T : FlexItem<*>>(
    items: List<T>? = null,
    @Suppress("UNUSED_PARAMETER") type: Any? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing store, copied from the constructor list so later changes to the caller's list do not
     * reach the adapter.
     */
    private val itemList: MutableList<T> = items?.toMutableList() ?: mutableListOf()

    /** The live list of rows; assigning replaces them, as [setItems] does. */
    var items: MutableList<T>
        get() = itemList
        /**
         * Renamed for the JVM because a plain setter would clash with the setItems(List) overload
         * below after type erasure.
         */
        @JvmName("assignItems")
        set(value) = setItems(value, false)

    /** Items kept aside by a filter (search); empty while no filter runs. */
    @JvmField
    val unfilteredItems: MutableList<T> = mutableListOf()

    /**
     * A single listener for row clicks; every set, add and with variant below overwrites it rather
     * than adding another.
     */
    @JvmField
    var onItemClickListener: ItemClickListener? = null

    /** Drags rows when a drag handle is pressed (set by screens with reorderable lists). */
    @JvmField
    var itemTouchHelper: androidx.recyclerview.widget.ItemTouchHelper? = null

    /**
     * Created by setStickyHeaders once the adapter has a RecyclerView, and dropped again on
     * detach.
     */
    @JvmField
    var stickyHeaderManager: StickyHeaderManager<*>? = null

    /**
     * This listener and stickyHolderLayout are read only when setStickyHeaders builds a new
     * StickyHeaderManager.
     */
    @JvmField
    var stickyHeaderListener: StickyHeaderManager.OnStickyHeaderChangeListener? = null

    @JvmField
    var stickyHolderLayout: ViewGroup? = null

    /**
     * Sorted selected positions. Positions, not items, are stored, so every insert, removal and
     * drag move must shift or swap them.
     */
    private val selected = sortedSetOf<Int>()
    /**
     * Positions asked for by withSelectedIndex before the list was long enough;
     * applyPendingSelection selects them once they fall in range.
     */
    private val pendingSelected = sortedSetOf<Int>()
    /**
     * Maps each bound holder to the item it last showed, so onViewRecycled can reach that item
     * even after its position is gone.
     */
    private val boundItems = HashMap<RecyclerView.ViewHolder, T>()
    /**
     * Called with this adapter, the position and the new state after each real selection change.
     */
    private val selectionListeners = mutableListOf<(ItemAdapter<T>, Int, Boolean) -> Unit>()
    private var attachedRecyclerView: RecyclerView? = null
    /**
     * Remembers a setStickyHeaders(true) request so onAttachedToRecyclerView can act on it when
     * the adapter is attached later.
     */
    private var stickyWanted = false

    // load more
    private var loadMoreEnabled = false
    /**
     * True from the moment a load-more request fires until the result arrives or load-more ends,
     * so binding further rows does not fire it again.
     */
    private var loadingMore = false
    /**
     * A row bound at index itemCount minus this value or later triggers load-more; values below 1
     * are treated as 1.
     */
    private var loadThreshold = 1
    /**
     * Three ways to hear load-more: checkLoadMore calls whichever of these are set, and each
     * setter enables load-more only when its own listener is non-null.
     */
    private var loadMoreListener: AdapterAttachListener? = null
    private var onLoadMore: (() -> Unit)? = null
    private var pagingListener: PagingListener? = null
    private var progressItem: Any? = null
    private var pageSize = 0
    /**
     * Counts non-empty pages delivered through onLoadMoreComplete, starting at 0; it is handed to
     * pagingListener along with pageSize.
     */
    private var currentPage = 0

    /**
     * One of MODE_IDLE, MODE_SINGLE or MODE_MULTI; only MODE_MULTI keeps earlier selections when
     * select is called.
     */
    var selectionMode: Int = MODE_IDLE

    /**
     * mode, choiceMode and selectMode are aliases that all read and write selectionMode.
     */
    var mode: Int
        get() = selectionMode
        set(value) { selectionMode = value }

    var choiceMode: Int
        get() = selectionMode
        set(value) { selectionMode = value }

    var selectMode: Int
        get() = selectionMode
        set(value) { selectionMode = value }

    var itemClickListener: ItemClickListener?
        get() = onItemClickListener
        /**
         * Renamed for the JVM because setItemClickListener(ItemClickListener?) is already declared
         * below.
         */
        @JvmName("assignItemClickListener")
        set(value) { onItemClickListener = value }

    val clickListener: ItemClickListener?
        get() = onItemClickListener

    /** Rows from the end at which load-more fires. */
    var prefetchCount: Int
        get() = loadThreshold
        set(value) { loadThreshold = value }

    val data: MutableList<T>
        get() = items

    val adapterItems: MutableList<T>
        get() = items

    val recyclerView: RecyclerView?
        get() = attachedRecyclerView

    // ---- RecyclerView.Adapter ----

    override fun getItemCount(): Int = items.size

    /**
     * Each row reports its own view type; onCreateViewHolder then needs to find a row of that type
     * in the list.
     */
    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The first row with the requested view type builds the holder, so rows sharing a type get
        // holders built by whichever comes first; a type with no row left in the list throws.
        val item = items.firstOrNull { it.viewType == viewType }
            ?: throw IllegalStateException("No item of view type $viewType")
        return item.createViewHolder(parent, this)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The plain bind goes through the payload version with an empty payload list.
        onBindViewHolder(holder, position, mutableListOf())
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // A position beyond the list leaves the holder as it was.
        val item = getItem(position) ?: return
        // Recorded before binding so onViewRecycled can unbind the same item later.
        boundItems[holder] = item
        // The activated state mirrors selection, so state-list drawables in the row react to it.
        holder.itemView.isActivated = isSelected(position)
        // Both bind calls run on every bind, the plain one first, so an item may implement either.
        item.bindViewHolder(this, holder, position)
        item.bindViewHolderWithPayloads(this, holder, position, payloads)
        // Binding a row near the end is what triggers load-more; see checkLoadMore.
        checkLoadMore(position)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // The position is often gone by now, so the item bound last to the holder is used.
        val position = holder.bindingAdapterPosition
        // Falls back to the item at the holder's current position when no bound item was recorded,
        // and does nothing when neither exists.
        val item = boundItems.remove(holder) ?: getItem(position) ?: return
        item.unbindViewHolder(this, holder, position)
        item.onViewRecycled(this, holder)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        attachedRecyclerView = recyclerView
        // Attaches drag support that was enabled before the adapter had a RecyclerView.
        if (dragEnabled) itemTouchHelper?.attachToRecyclerView(recyclerView)
        // Applies a sticky-header request made before attachment.
        if (stickyWanted && stickyHeaderManager == null) setStickyHeaders(true)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        if (attachedRecyclerView === recyclerView) attachedRecyclerView = null
        // stickyWanted stays set, so attaching to a RecyclerView again rebuilds the manager.
        stickyHeaderManager?.detach()
        stickyHeaderManager = null
    }

    // ---- items ----

    fun getItem(position: Int): T? = items.getOrNull(position)

    /**
     * getItemOrNull, getItemAt, itemAt and getAdapterItem all return null for an out-of-range
     * position instead of throwing.
     */
    fun getItemOrNull(position: Int): T? = getItem(position)

    fun getItemAt(position: Int): T? = getItem(position)

    fun itemAt(position: Int): T? = getItem(position)

    fun getAdapterItem(position: Int): T? = getItem(position)

    /**
     * The cast to R is unchecked, so a wrong type shows up only where the result is used.
     */
    fun <R> getModel(position: Int): R? = getItem(position) as R?

    fun <R> getObject(position: Int): R? = getItem(position) as R?

    fun getGlobalPositionOf(item: FlexItem<*>?): Int = items.indexOf(item)

    /** Replaces the whole list; the selection and any pending load-more are reset. */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newItems: List<T>?, animate: Boolean) {
        // Copied before clearing, because newItems may be this very list (for example through the
        // items setter), and clearing first would empty it.
        val copy = newItems?.toList() ?: emptyList()
        items.clear()
        items.addAll(copy)
        // Old selected positions are dropped because they would point at unrelated rows; pending
        // positions from withSelectedIndex survive and are applied just below.
        selected.clear()
        loadingMore = false
        notifyDataSetChanged()
        applyPendingSelection()
    }

    fun setItems(newItems: List<T>?) = setItems(newItems, false)

    fun submitItems(newItems: List<T>?, animate: Boolean) = setItems(newItems, animate)

    fun submitItems(newItems: List<T>?) = setItems(newItems, false)

    fun replaceItems(newItems: List<T>?, animate: Boolean) = setItems(newItems, animate)

    fun replaceItems(newItems: List<T>?) = setItems(newItems, false)

    fun updateItems(newItems: List<T>?, animate: Boolean) = setItems(newItems, animate)

    fun updateItems(newItems: List<T>?) = setItems(newItems, false)

    fun set(newItems: List<T>?, animate: Boolean) = setItems(newItems, animate)

    fun set(newItems: List<T>?) = setItems(newItems, false)

    fun updateDataSet(newItems: List<T>?, animate: Boolean) = setItems(newItems, animate)

    fun updateDataSet(newItems: List<T>?) = setItems(newItems, false)

    fun setNewItems(newItems: List<T>?) = setItems(newItems, false)

    fun setNewList(newItems: List<T>?) = setItems(newItems, false)

    fun submitList(newItems: List<T>?) = setItems(newItems, false)

    fun add(item: T) = add(items.size, item)

    /** Appends [newItems]. */
    fun add(newItems: List<T>) = addItems(items.size, newItems)

    fun add(position: Int, item: T) {
        // Out-of-range positions are clamped, so -3 inserts at the front and 50 on a 10-row list
        // appends.
        val at = position.coerceIn(0, items.size)
        items.add(at, item)
        // Selected positions at or after the insert point move up by one: selected {2, 5} with an
        // insert at 3 becomes {2, 6}.
        shiftSelection(at, 1)
        notifyItemInserted(at)
    }

    fun add(item: T, position: Int) = add(position, item)

    fun addItem(item: T) = add(items.size, item)

    fun addItems(position: Int, newItems: List<T>) {
        val at = position.coerceIn(0, items.size)
        items.addAll(at, newItems)
        // Same shift by the number of added rows; an empty list shifts by zero and notifies an
        // empty range.
        shiftSelection(at, newItems.size)
        notifyItemRangeInserted(at, newItems.size)
        // New rows may bring pending positions into range.
        applyPendingSelection()
    }

    fun addItems(newItems: List<T>) = addItems(items.size, newItems)

    fun addAll(position: Int, newItems: List<T>) = addItems(position, newItems)

    fun addAll(newItems: List<T>) = addItems(items.size, newItems)

    fun removeItem(position: Int) {
        // An invalid position, including -1 from remove(item) for an item not in the list, is
        // ignored.
        if (position !in items.indices) return
        items.removeAt(position)
        selected.remove(position)
        // Positions after the removed row move down by one: selected {1, 3, 6} after removing 3
        // becomes {1, 5}.
        shiftSelection(position + 1, -1)
        notifyItemRemoved(position)
    }

    fun removeAt(position: Int) = removeItem(position)

    fun remove(position: Int) = removeItem(position)

    fun remove(item: T) = removeItem(items.indexOf(item))

    /** Removes the items from [position] to the end. */
    fun clearFrom(position: Int) {
        // An out-of-range start does nothing; clearFrom(0) empties the list as clear does.
        if (position < 0 || position >= items.size) return
        val count = items.size - position
        items.subList(position, items.size).clear()
        // Selected positions inside the removed tail are dropped; earlier ones need no shift.
        selected.removeAll { it >= position }
        notifyItemRangeRemoved(position, count)
    }

    fun clear() {
        val count = items.size
        items.clear()
        selected.clear()
        // The selection is emptied directly, so the selection listeners are not told, unlike with
        // clearSelection.
        notifyItemRangeRemoved(0, count)
    }

    fun clearItems() = clear()

    @SuppressLint("NotifyDataSetChanged")
    fun refresh() = notifyDataSetChanged()

    @SuppressLint("NotifyDataSetChanged")
    fun notifyDataChanged() = notifyDataSetChanged()

    fun isEmpty(): Boolean = items.isEmpty()

    fun isHeader(position: Int): Boolean = getItem(position) is app.adapter.item.HeaderItem<*>

    fun isExpandable(position: Int): Boolean = getItem(position)?.isExpandable == true

    /** Whether the row at [position] is an expanded group: rows of this adapter never expand. */
    fun isExpanded(position: Int): Boolean = false

    fun isPositionVisible(position: Int): Boolean {
        // Only a LinearLayoutManager (or subclass) can answer; any other manager, or no
        // RecyclerView, gives false.
        val manager = attachedRecyclerView?.layoutManager as? LinearLayoutManager ?: return false
        val first = manager.findFirstCompletelyVisibleItemPosition()
        val last = manager.findLastCompletelyVisibleItemPosition()
        // Counts only completely visible rows, so a partly shown row is not visible; NO_POSITION
        // from an empty or unlaid list gives false.
        return first != RecyclerView.NO_POSITION && position in first..last
    }

    // ---- selection ----

    fun isSelected(position: Int): Boolean = position in selected

    fun isSelectedAt(position: Int): Boolean = isSelected(position)

    fun isSelectedPosition(position: Int): Boolean = isSelected(position)

    fun isItemSelected(position: Int): Boolean = isSelected(position)

    /** Selects [position]; outside [MODE_MULTI] the previous selection is cleared first. */
    fun select(position: Int) {
        // Positions outside the list are ignored here; withSelectedIndex is the way to select
        // ahead of the items.
        if (position !in items.indices) return
        if (selectionMode != MODE_MULTI) {
            // Iterates over a copy because setSelection changes the set; each cleared row is
            // redrawn and the listeners are told.
            for (old in selected.toList()) {
                if (old != position) setSelection(old, false)
            }
        }
        setSelection(position, true)
    }

    fun selectPosition(position: Int) = select(position)

    fun selectItem(position: Int) = select(position)

    fun selectAt(position: Int) = select(position)

    fun setSelected(position: Int) = select(position)

    fun setSelectedPosition(position: Int) = select(position)

    fun setSelectedIndex(position: Int) = select(position)

    fun selectId(position: Int) = select(position)

    fun markSelected(position: Int) = select(position)

    /** In single mode, as in FlexibleAdapter, the old selection is cleared first: the row ends selected. */
    fun toggleSelection(position: Int) {
        // Example in MODE_MULTI with {1, 4}: toggling 4 leaves {1}. In MODE_IDLE, toggling an
        // unselected 4 replaces 1 with 4.
        if (isSelected(position) && selectionMode != MODE_SINGLE) deselect(position) else select(position)
    }

    fun toggle(position: Int) = toggleSelection(position)

    fun deselect(position: Int) = setSelection(position, false)

    fun deselectItem(position: Int) = deselect(position)

    /** Without a position: clears the whole selection. */
    fun deselect() = clearSelection()

    fun clearSelection() {
        // Goes through setSelection for each row, so each is redrawn and the listeners hear the
        // change.
        for (old in selected.toList()) setSelection(old, false)
    }

    fun deselectAll() = clearSelection()

    fun unSelectAll() = clearSelection()

    fun getSelectedPositions(): List<Int> = selected.toList()

    fun selectedPositions(): List<Int> = getSelectedPositions()

    fun getSelections(): List<Int> = getSelectedPositions()

    /**
     * Returns positions, the same list as getSelectedPositions.
     */
    fun getSelectedIds(): List<Int> = getSelectedPositions()

    fun getSelectedItemCount(): Int = selected.size

    /** Synonym of getSelectedItemCount (GradientsBinding). */
    fun getSelectedCount(): Int = selected.size

    fun getSelectionCount(): Int = selected.size

    /**
     * Positions whose row no longer exists are skipped.
     */
    fun getSelectedItems(): List<T> = selected.mapNotNull { getItem(it) }

    fun addSelectionListener(listener: (ItemAdapter<T>, Int, Boolean) -> Unit) {
        selectionListeners.add(listener)
    }

    private fun setSelection(position: Int, select: Boolean) {
        // Set add and remove report whether anything changed, so reselecting a selected row or
        // deselecting an unselected one does nothing and notifies no one.
        val changed = if (select) selected.add(position) else selected.remove(position)
        if (!changed) return
        // Keeps the item's own selected flag in step with the adapter's set.
        getItem(position)?.setSelected2(select)
        notifyItemChanged(position)
        // Iterates over a copy so a listener may add another listener while being called.
        for (l in selectionListeners.toList()) l(this, position, select)
    }

    /**
     * Called with +n after inserts and -1 after a removal, where the removed position has already
     * left the set.
     */
    private fun shiftSelection(from: Int, by: Int) {
        val moved = selected.filter { it >= from }
        // All moved entries leave before any is re-added, so a shifted value never lands on an
        // entry that has not moved yet.
        selected.removeAll(moved.toSet())
        moved.forEach { selected.add(it + by) }
    }

    // ---- click listeners ----

    fun setOnItemClickListener(listener: ItemClickListener?) { onItemClickListener = listener }

    fun setItemClickListener(listener: ItemClickListener?) { onItemClickListener = listener }

    fun itemClickListener(listener: ItemClickListener?) { onItemClickListener = listener }

    fun addListener(listener: ItemClickListener?) { onItemClickListener = listener }

    /** Hears long presses on rows (a row's holder reports them). */
    @JvmField
    var onItemLongClickListener: app.listener2.ItemLongClickListener? = null

    fun addListener(listener: app.listener2.ItemLongClickListener?) { onItemLongClickListener = listener }

    fun addClickListener(listener: ItemClickListener?) { onItemClickListener = listener }

    fun setListener(listener: ItemClickListener?) { onItemClickListener = listener }

    fun addEventHook(listener: ItemClickListener?) { onItemClickListener = listener }

    /**
     * Returns the adapter so the call can be chained after the constructor.
     */
    fun withOnClickListener(listener: ItemClickListener?): ItemAdapter<T> {
        onItemClickListener = listener
        return this
    }

    /** How items appear when bound (0 = no animation); items are shown without animation here. */
    var itemAnimation: Int = 0

    /** Told when a row is long-pressed and dragged to another place (see [setLongPressDragEnabled]). */
    @JvmField
    var onItemDragListener: app.listener2.ItemDragListener? = null

    /**
     * Recorded so onAttachedToRecyclerView can attach the touch helper if drag was enabled before
     * attachment.
     */
    private var dragEnabled = false

    fun addListener(listener: app.listener2.ItemDragListener?) { onItemDragListener = listener }

    /**
     * Rows can be dragged to another place after a long press: the items swap as the row passes
     * them, and [onItemDragListener] hears each move.
     */
    fun setLongPressDragEnabled(enabled: Boolean) {
        dragEnabled = enabled
        if (!enabled) {
            // Disabling detaches the helper from its list and forgets it; enabling again builds a
            // new one.
            itemTouchHelper?.attachToRecyclerView(null)
            itemTouchHelper = null
            return
        }
        if (itemTouchHelper == null) {
            // Vertical moves only, with swipe directions 0, so swiping does not act on rows.
            val dirs = androidx.recyclerview.widget.ItemTouchHelper.UP or androidx.recyclerview.widget.ItemTouchHelper.DOWN
            itemTouchHelper = androidx.recyclerview.widget.ItemTouchHelper(object : androidx.recyclerview.widget.ItemTouchHelper.SimpleCallback(dirs, 0) {
                override fun isLongPressDragEnabled(): Boolean = true

                override fun onMove(recyclerView: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder): Boolean {
                    val fromPosition = from.bindingAdapterPosition
                    val toPosition = to.bindingAdapterPosition
                    // Drops the move when either holder has no valid position, such as during a
                    // layout change.
                    if (fromPosition !in items.indices || toPosition !in items.indices) return false
                    // Rows swap one step at a time as the dragged row passes over its neighbours.
                    java.util.Collections.swap(items, fromPosition, toPosition)
                    // Moves the selected flags with the rows: if 2 was selected and 2 swaps with
                    // 3, the set ends with 3 instead of 2.
                    val fromSelected = selected.remove(fromPosition)
                    if (selected.remove(toPosition)) selected.add(fromPosition)
                    if (fromSelected) selected.add(toPosition)
                    notifyItemMoved(fromPosition, toPosition)
                    onItemDragListener?.onItemDragMove(this@ItemAdapter, fromPosition, toPosition)
                    return true
                }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

                override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                    super.onSelectedChanged(viewHolder, actionState)
                    // The drag-start callback fires when the helper enters drag state, before any
                    // onMove.
                    if (actionState == androidx.recyclerview.widget.ItemTouchHelper.ACTION_STATE_DRAG) {
                        onItemDragListener?.onItemDragStart(this@ItemAdapter)
                    }
                }
            })
        }
        // Without a RecyclerView yet, onAttachedToRecyclerView attaches the helper later.
        attachedRecyclerView?.let { itemTouchHelper?.attachToRecyclerView(it) }
    }

    /** Marks [position] selected, also before the items arrive (it then shows selected once bound). */
    fun withSelectedIndex(position: Int): ItemAdapter<T> {
        // Example: withSelectedIndex(4) on an empty adapter stores 4, and a later setItems with 10
        // rows selects it. Negative positions are dropped.
        if (position in items.indices) select(position) else if (position >= 0) pendingSelected.add(position)
        return this
    }

    private fun applyPendingSelection() {
        // Positions still beyond the list stay pending for a later add.
        val ready = pendingSelected.filter { it in items.indices }
        pendingSelected.removeAll(ready.toSet())
        // select runs on each in ascending order, so outside MODE_MULTI only the highest ready
        // position stays selected.
        ready.forEach { select(it) }
    }

    /** Calls [onClick] with the clicked item; the click is not consumed. */
    fun setOnItemClickListener(onClick: (T) -> Unit) {
        onItemClickListener = object : ItemClickListener {
            override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
                getItem(position)?.let(onClick)
                return false
            }
        }
    }

    /** Calls [onClick] with the view, this adapter, the item and its position. */
    fun setOnItemClickListener(onClick: (View, ItemAdapter<T>, T, Int) -> Unit) {
        onItemClickListener = object : ItemClickListener {
            override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
                // No call when the position has no row.
                val item = getItem(position) ?: return false
                onClick(view, this@ItemAdapter, item, position)
                return false
            }
        }
    }

    fun setItemListener(listener: ItemClickListener?) { onItemClickListener = listener }

    fun setClickListener(listener: ItemClickListener?) { onItemClickListener = listener }

    /** Hands a click on [view] at [position] to the listener; false when there is none. */
    fun performClick(view: View, position: Int): Boolean =
        onItemClickListener?.onItemClick(this, view, position) ?: false

    // ---- load more ----

    fun enableLoadMore() {
        loadMoreEnabled = true
        loadingMore = false
    }

    fun enableSelection() {
        // Only upgrades from idle; an adapter already in MODE_MULTI keeps its mode.
        if (selectionMode == MODE_IDLE) selectionMode = MODE_SINGLE
    }

    /** [listener].onAdapterDetached asks for more items; onAdapterAttached says no more come. */
    fun setLoadMoreListener(listener: AdapterAttachListener?, progressItem: Any?) {
        loadMoreListener = listener
        this.progressItem = progressItem
        // Each load-more setter turns load-more on only when its own listener is non-null and
        // clears any in-flight flag; listeners set through the other setters are kept.
        loadMoreEnabled = listener != null
        loadingMore = false
    }

    fun setAttachListener(listener: AdapterAttachListener?, progressItem: Any?) =
        setLoadMoreListener(listener, progressItem)

    fun setOnLoadMoreListener(onLoadMore: (() -> Unit)?, progressItem: Any?) {
        this.onLoadMore = onLoadMore
        this.progressItem = progressItem
        loadMoreEnabled = onLoadMore != null
        loadingMore = false
    }

    fun setCallbacks(pagingListener: PagingListener?, progressItem: Any?) {
        this.pagingListener = pagingListener
        this.progressItem = progressItem
        loadMoreEnabled = pagingListener != null
        loadingMore = false
    }

    fun setPageSize(pageSize: Int) { this.pageSize = pageSize }

    fun setLoadThreshold(threshold: Int) { loadThreshold = threshold }

    fun setLimit(threshold: Int) { loadThreshold = threshold }

    fun setPreloadCount(threshold: Int) { loadThreshold = threshold }

    /** Appends [newItems]; null or empty ends load-more. */
    fun onLoadMoreComplete(newItems: List<T>?) {
        loadingMore = false
        // A null or empty result ends load-more, and the page count stays the same.
        if (newItems.isNullOrEmpty()) {
            loadMoreEnd()
            return
        }
        // The page count rises only for pages that brought rows; addItems may also make pending
        // selections valid.
        currentPage++
        addItems(items.size, newItems)
    }

    fun loadMoreEnd() {
        loadingMore = false
        // onAdapterAttached runs at most once per enable, since a second call finds load-more
        // already off.
        if (!loadMoreEnabled) return
        loadMoreEnabled = false
        // Only the AdapterAttachListener hears the end; the other two load-more listeners are not
        // told.
        loadMoreListener?.onAdapterAttached(this)
    }

    fun isLoadingMore(): Boolean = loadingMore

    private fun checkLoadMore(position: Int) {
        // Example: with 20 rows and threshold 3, binding index 17 or higher fires once, and
        // nothing more fires until loadingMore is cleared.
        if (!loadMoreEnabled || loadingMore) return
        if (position < itemCount - loadThreshold.coerceAtLeast(1)) return
        loadingMore = true
        // Every listener that is set is called, in this order.
        val request = Runnable {
            loadMoreListener?.onAdapterDetached(this)
            onLoadMore?.invoke()
            pagingListener?.onLoadMore(currentPage, pageSize)
        }
        // Posted, so the listener never changes the list while RecyclerView lays it out.
        attachedRecyclerView?.post(request) ?: request.run()
    }

    // ---- sticky headers ----

    fun areHeadersSticky(): Boolean = stickyHeaderManager != null

    /** Turns sticky headers on or off, once the list is laid out (or once it gets this adapter). */
    fun setStickyHeaders(sticky: Boolean) {
        stickyWanted = sticky
        // Without a RecyclerView only the request is recorded; onAttachedToRecyclerView applies
        // it.
        val list = attachedRecyclerView ?: return
        val toggle = Runnable {
            if (sticky) {
                if (stickyHeaderManager == null) {
                    stickyHeaderManager = StickyHeaderManager(this, stickyHeaderListener, stickyHolderLayout).also {
                        it.attach(list)
                    }
                }
            } else {
                stickyHeaderManager?.detach()
                stickyHeaderManager = null
            }
        }
        // Posted toggles run in call order, and the null check inside keeps two posted true
        // requests from building two managers.
        list.post(toggle)
    }

    /** The search text rows are matched against (rows that are StringMatchers); empty shows all. */
    var searchQuery: CharSequence = ""

    /**
     * Runs the search filter: message 2 carries the full list ([unfilteredItems]); the rows of it
     * that match [searchQuery] become the shown ones (rows that are no StringMatcher always stay).
     */
    val filterHandler: android.os.Handler by lazy {
        // Bound to the main looper, so results posted from any thread still reach setItems on the
        // UI thread.
        android.os.Handler(android.os.Looper.getMainLooper()) { msg ->
            if (msg.what != 2) return@Handler false
            // The payload is copied, so the sender may keep changing its own list; a missing or
            // non-list payload yields an empty list.
            val all = (msg.obj as? List<T>).orEmpty().toList()
            val query = searchQuery.toString()
            // Replacing the rows resets the selection as any setItems call does; rows that are not
            // StringMatchers stay for every query.
            setItems(if (query.isEmpty()) all else all.filter { (it as? app.adapter.item.StringMatcher)?.matches(query) ?: true })
            // Returning true marks message 2 as handled.
            true
        }
    }

    companion object {
        /**
         * Values of selectionMode. MODE_IDLE and MODE_SINGLE both keep a single selection and
         * differ only in toggleSelection and enableSelection.
         */
        const val MODE_IDLE = 0
        const val MODE_SINGLE = 1
        const val MODE_MULTI = 2

        // Java callers use the compiled shapes of the Kotlin default-argument calls.
        @JvmStatic
        fun <T : FlexItem<*>> setItems(adapter: ItemAdapter<T>, items: List<T>?, animate: Boolean, mask: Int, marker: Any?) =
            adapter.setItems(items, animate)

        /**
         * Each static shape ignores mask and marker and forwards only items and animate to
         * setItems.
         */
        @JvmStatic
        @JvmName("setItems\$default")
        fun <T : FlexItem<*>> setItemsDefault(adapter: ItemAdapter<T>, items: List<T>?, animate: Boolean, mask: Int, marker: Any?) =
            adapter.setItems(items, animate)

        @JvmStatic
        fun <T : FlexItem<*>> submitItems(adapter: ItemAdapter<T>, items: List<T>?, animate: Boolean, mask: Int, marker: Any?) =
            adapter.setItems(items, animate)

        @JvmStatic
        fun <T : FlexItem<*>> set(adapter: ItemAdapter<T>, items: List<T>?, animate: Boolean, mask: Int, marker: Any?) =
            adapter.setItems(items, animate)

        @JvmStatic
        @JvmName("replaceItems\$default")
        fun <T : FlexItem<*>> replaceItemsDefault(adapter: ItemAdapter<T>, items: List<T>?, animate: Boolean, mask: Int, marker: Any?) =
            adapter.setItems(items, animate)

        @JvmStatic
        @JvmName("updateItems\$default")
        fun <T : FlexItem<*>> updateItemsDefault(adapter: ItemAdapter<T>, items: List<T>?, animate: Boolean, mask: Int, marker: Any?) =
            adapter.setItems(items, animate)

        @JvmStatic
        fun <T : FlexItem<*>> updateDataSetDefault(adapter: ItemAdapter<T>, items: List<T>?, animate: Boolean, mask: Int, marker: Any?) =
            adapter.setItems(items, animate)
    }
}
