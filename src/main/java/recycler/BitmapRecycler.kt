package recycler

import android.graphics.Bitmap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Frees bitmaps that are no longer needed, and scrolls item lists so the chosen item sits in the
 * middle.
 */
object BitmapRecycler {

    /** Frees [bitmap]'s pixels; null or already recycled bitmaps are left alone. */
    @JvmStatic
    fun recycle(bitmap: Bitmap?) {
        if (bitmap != null && !bitmap.isRecycled) bitmap.recycle()
    }

    /**
     * [bitmap] as a mutable ARGB_8888 bitmap: the same bitmap when it already is one, otherwise a
     * converted copy (the caller then recycles the original).
     */
    @JvmStatic
    fun normalize(bitmap: Bitmap): Bitmap =
        if (bitmap.config == Bitmap.Config.ARGB_8888 && bitmap.isMutable) bitmap
        else bitmap.copy(Bitmap.Config.ARGB_8888, true)

    /**
     * Scrolls [recyclerView] so the item at [position] is centred. [itemSizeRes] is the item's
     * size, [spaceRes] the space on each side of it, [marginRes] the list's start padding
     * (dimension resources; 0 for none).
     */
    @JvmStatic
    @JvmOverloads
    fun scrollTo(recyclerView: RecyclerView, position: Int, itemSizeRes: Int, spaceRes: Int = 0, marginRes: Int = 0) =
        recyclerView.centerOn(position, itemSizeRes, spaceRes, marginRes)

    @JvmStatic
    fun scrollToCenter(recyclerView: RecyclerView, position: Int, itemSizeRes: Int, spaceRes: Int, marginRes: Int) =
        recyclerView.centerOn(position, itemSizeRes, spaceRes, marginRes)

    /**
     * The 6-argument form of the compiled calls; [defaultsMask] is the compiler's default-argument
     * mask they carry, and selects nothing here.
     */
    @JvmStatic
    fun scrollToCenter(
        recyclerView: RecyclerView,
        position: Int,
        itemSizeRes: Int,
        spaceRes: Int,
        marginRes: Int,
        @Suppress("UNUSED_PARAMETER") defaultsMask: Int,
    ) = recyclerView.centerOn(position, itemSizeRes, spaceRes, marginRes)
}

/** Centres the item at [position]; see [BitmapRecycler.scrollTo]. */
fun RecyclerView.scrollToItem(position: Int, itemSizeRes: Int, spaceRes: Int = 0, marginRes: Int = 0) =
    centerOn(position, itemSizeRes, spaceRes, marginRes)

/** Centres the item at [position]; see [BitmapRecycler.scrollTo]. */
fun RecyclerView.scrollToCenter(position: Int, itemSizeRes: Int, spaceRes: Int = 0, marginRes: Int = 0) =
    centerOn(position, itemSizeRes, spaceRes, marginRes)

/** The compiled 5-argument form; [defaultsMask] is the default-argument mask it carries, unused. */
fun RecyclerView.scrollToCenter(
    position: Int,
    itemSizeRes: Int,
    spaceRes: Int,
    marginRes: Int,
    @Suppress("UNUSED_PARAMETER") defaultsMask: Int,
) = centerOn(position, itemSizeRes, spaceRes, marginRes)

/**
 * Centres the item at [position]. The parameter names are the callers'; the dimensions play the
 * same roles, in the same order, as in [BitmapRecycler.scrollTo] (item size, space, start margin).
 */
fun RecyclerView.scrollTo(position: Int, paddingLeftRes: Int, paddingRightRes: Int, itemWidthRes: Int = 0) =
    centerOn(position, paddingLeftRes, paddingRightRes, itemWidthRes)

private fun RecyclerView.centerOn(position: Int, itemSizeRes: Int, spaceRes: Int, marginRes: Int) {
    if (position < 0) return
    fun px(res: Int) = if (res == 0) 0 else resources.getDimensionPixelSize(res)
    val itemSize = px(itemSizeRes) + 2 * px(spaceRes)
    val offset = (width - itemSize) / 2 - px(marginRes)
    val manager = layoutManager
    if (manager is LinearLayoutManager) {
        manager.scrollToPositionWithOffset(position, offset)
    } else {
        scrollToPosition(position)
    }
}
