package extensions

import androidx.recyclerview.widget.RecyclerView
import recycler.scrollToCenter

/** Centres the item at [position] (the shared centring helper, recycler.scrollToCenter). */
fun RecyclerView.centerItem(position: Int, itemSizeRes: Int, spaceRes: Int = 0) =
    scrollToCenter(position, itemSizeRes, spaceRes)

/** Centres the item at [position]; [widthItemId] is the item's size, [paddingItemId] the space on each side. */
fun RecyclerView.smoothScrollToCenter(position: Int, widthItemId: Int, paddingItemId: Int = 0) =
    scrollToCenter(position, widthItemId, paddingItemId)
