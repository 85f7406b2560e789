/*
 * Shows one sticker pack as a grid. When the view is created, it reads the pack id from the
 * "extrasId" argument, loads that pack's stickers from the view model's repository, wraps each in
 * a StickerItem and sets an ItemAdapter with a StickerItemClickListener on the recycler view. The
 * click listener reads the public itemViewModel and adapter. Views found by id are cached until
 * the view is destroyed.
 */
package sticker2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.adapter.click.StickerItem
import app.adapter.flex.ItemAdapter
import app.collage3.StateFragment
import app.dialog2.IgnoreThrowable
import app.premium.ToolVisibility
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.collage.feature.sticker.item.StickerItemViewModel
import data.flow.Result
import data.flow.createLoadingStateFlow

class StickerItemFragment : StateFragment(R.layout.fragment_collage_feature_sticker_item) {

    val itemViewModel by viewModels<StickerItemViewModel>()

    /**
     * This stays null until the sticker list has loaded, so a tap handled earlier finds no item.
     */
    var adapter: ItemAdapter<StickerItem>? = null

    // Views found by id, kept until the view is destroyed
    private val viewCache = LinkedHashMap<Int, View>()

    override fun getToolbarMode(): ToolVisibility = ToolVisibility.SHOW

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * On a cache miss it searches the current view. With no view it returns null and caches
     * nothing, so a later call looks again.
     */
    private fun findViewCached(id: Int): View? {
        viewCache[id]?.let { return it }
        val found = view?.findViewById<View>(id) ?: return null
        viewCache[id] = found
        return found
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(itemViewModel) {
            // A missing argument gives an empty pack id rather than null.
            packId = arguments?.getString("extrasId").orEmpty()
            observeResult(
                flow = createLoadingStateFlow(this) {
                    Result.Success(stickerRepository.getStickers(packId)
                        .map { StickerItem(it) })
                },
                catchFunction = IgnoreThrowable
            ) {
                // A new adapter is built each time a result arrives, and every adapter gets its
                // own click listener bound to this fragment.
                adapter = ItemAdapter(it.toMutableList(), 2).apply {
                    this.setItemClickListener(StickerItemClickListener(this@StickerItemFragment))
                }
                (findViewCached(R.id.recyclerView) as RecyclerView).adapter = adapter
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cache is cleared so views from the destroyed layout are not handed out after the
        // view is created again.
        clearViewCache()
    }

    companion object
}
