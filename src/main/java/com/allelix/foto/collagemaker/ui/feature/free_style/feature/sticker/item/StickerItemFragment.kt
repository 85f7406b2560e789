/*
 * Loads one pack's stickers from the view model's repository, keyed by the "extrasId" argument,
 * and lists them in the recycler view. A click on a sticker whose unlock types include FREE runs
 * showAdThen and then pickSticker, which downloads the image into the cache directory, decodes it
 * and passes the result to freeStyleViewModel.onStickerPicked. Any other sticker opens
 * PremiumUnlockDialog: its purchase callback marks the sticker free and unlocked, redraws its row
 * and picks it. Closing that dialog opens PremiumDialog, whose confirm refreshes the repository.
 * The stickers list and the adapter are replaced together on each emission of the load, so click
 * positions index the same list.
 */
package com.allelix.foto.collagemaker.ui.feature.free_style.feature.sticker.item

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.adapter.click.StickerItem
import app.adapter.flex.ItemAdapter
import app.collage.data.StickerItem as StickerData
import app.collage.data.UnlockType
import app.dialog2.IgnoreThrowable
import app.freestyle.FreeStyleBaseFragment
import app.listener2.ItemClickListener
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.sticker.FreeStyleStickerFeatureFragment
import com.allelix.foto.collagemaker.ui.feature.premium.PremiumDialog
import data.flow.Result
import data.flow.createLoadingStateFlow
import decoder.BitmapDecoder
import premium.PremiumUnlockDialog
import sticker.entity.StickerType
import sticker.result.StickerResult
import java.io.File

/**
 * One sticker pack page of the free style sticker feature. A free sticker is downloaded and
 * handed to the shared FreeStyleViewModel at once (after the interstitial check); a locked one
 * opens PremiumUnlockDialog: a rewarded ad unlocks that sticker, going pro unlocks the pack.
 */
class StickerItemFragment : FreeStyleBaseFragment(R.layout.fragment_collage_feature_sticker_item) {

    private val stickerViewModel: StickerItemViewModel by viewModels()

    private var stickerAdapter: ItemAdapter<StickerItem>? = null

    /** The stickers of the page, in adapter order. */
    private var stickers: List<StickerData> = emptyList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument falls back to an empty pack id, which is passed to getItems as it is.
        val packId = arguments?.getString("extrasId") ?: ""
        stickerViewModel.createLoadingStateFlow {
            Result.Success(stickerViewModel.stickerRepository.getItems(packId))
        }.observeResult(IgnoreThrowable) { items ->
            stickers = items
            stickerAdapter = ItemAdapter(items.map { StickerItem(it) }.toMutableList(), 2).apply {
                setItemClickListener(object : ItemClickListener {
                    override fun onItemClick(adapter: ItemAdapter<*>, v: View, position: Int): Boolean {
                        // Clicks read the sticker from stickers by position, not from the adapter,
                        // since both come from the same list in the same order; a position past
                        // the end, such as 5 on a three-sticker page, is ignored and reported as
                        // not handled.
                        val data = stickers.getOrNull(position) ?: return false
                        if (data.unlockTypes.contains(UnlockType.FREE)) {
                            showAdThen { pickSticker(data) }
                        } else {
                            showUnlockDialog(data, position)
                        }
                        return false
                    }
                })
            }
            // The recycler view is looked up again on each emission; requireView throws if the
            // fragment's view is already gone.
            requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.adapter = stickerAdapter
        }
    }

    /** Downloads the sticker's image, decodes it and adds it to the free style canvas. */
    private fun pickSticker(data: StickerData) {
        stickerViewModel.createLoadingStateFlow {
            Result.Success(loadSticker(data))
        }.observeResult(IgnoreThrowable) { freeStyleViewModel.onStickerPicked(it) }
    }

    /**
     * Caches the image as sticker_<id> in the app cache directory, so for id 12 the file is
     * cacheDir/sticker_12. Both the file path and the decoded bitmap go into the result, typed as
     * STICKER.
     */
    private suspend fun loadSticker(data: StickerData): StickerResult {
        val context = stickerViewModel.getApplication<android.app.Application>()
        val file = stickerViewModel.getImageUseCase.execute(
            data.data,
            File(context.cacheDir, "sticker_${data.id}")
        )
        // A failed decode throws and ends this load; the error goes to the IgnoreThrowable handler
        // given to observeResult, so onStickerPicked is not called.
        val bitmap = BitmapDecoder.decode(context, file.absolutePath, -1, -1)
            ?: throw NullPointerException("Error decode sticker image")
        return StickerResult(file.absolutePath, bitmap, StickerType.STICKER)
    }

    private fun showUnlockDialog(data: StickerData, position: Int) {
        PremiumUnlockDialog().apply {
            // The rewarded ad manager comes from the parent sticker feature fragment; under any
            // other parent it is null.
            rewardAdManager = (parentFragment as? FreeStyleStickerFeatureFragment)?.stickerAds
            callback = object : PremiumUnlockDialog.PremiumUnlockListener {
                override fun onDismissed() {
                }

                // Closing the offer opens the pro dialog; once pro, the pack is read again.
                override fun onClosed() {
                    PremiumDialog().apply {
                        callback = object : PremiumDialog.Listener {
                            override fun onDismiss() {
                            }

                            override fun onConfirm() {
                                stickerViewModel.stickerRepository.refresh()
                            }
                        }
                    }.showIfNotShown(this@StickerItemFragment.childFragmentManager)
                }

                // The rewarded ad was watched: this sticker is unlocked and added.
                override fun onPurchaseRequested() {
                    // Setting unlockTypes to FREE makes later clicks on this row take the free
                    // branch without the dialog, and markUnlocked records the id with the unlock
                    // manager.
                    data.unlockTypes = listOf(UnlockType.FREE)
                    stickerViewModel.unlockManager.markUnlocked(data.id)
                    stickerAdapter?.notifyItemChanged(position)
                    pickSticker(data)
                }
            }
        }.showIfNotShown(childFragmentManager)
    }
}
