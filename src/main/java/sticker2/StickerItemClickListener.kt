/*
 * Handles a tap on a sticker cell: it looks up the tapped item and, if its unlock types include
 * FREE, copies the sticker image to a temp file, decodes it and passes a StickerResult to the
 * fragment's view model. Otherwise it shows a PremiumUnlockDialog. Requesting purchase unlocks
 * only this item. Closing that dialog opens a PremiumDialog, and confirming it marks every listed
 * item FREE and clears the repository cache before loading the tapped sticker. All three paths run
 * the same fetch-decode-wrap steps inside createLoadingStateFlow on the item view model and
 * deliver through the fragment's observe helpers.
 */
package sticker2

import android.view.View
import app.adapter.flex.ItemAdapter
import app.collage.data.UnlockType
import app.dialog2.IgnoreThrowable
import app.dialog2.IgnoreThrowableAlt
import com.allelix.foto.collagemaker.ui.feature.collage.feature.sticker.StickerFeatureFragment
import com.allelix.foto.collagemaker.ui.feature.premium.PremiumDialog
import data.flow.Result
import data.flow.createLoadingStateFlow
import decoder.BitmapDecoder
import sticker.result.StickerResult
import premium.PremiumUnlockDialog
import sticker.entity.StickerType

class StickerItemClickListener(private val fragment: StickerItemFragment) : app.listener2.ItemClickListener {
    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        fragment.showAdThen {
            // The rest runs inside the fragment's showAdThen block. If the adapter is null or
            // getItem returns null, the tap does nothing.
            fragment.adapter?.getItem(position)?.let { item ->
                if (item.data.unlockTypes.contains(UnlockType.FREE)) {
                    fragment.observeResultWithLoading(
                        flow = with(fragment.itemViewModel) {
                            createLoadingStateFlow(this) {
                                // A new temp file is asked for on every load. The decoded path
                                // comes from the file returned by getImageUseCase, not from
                                // localFile directly.
                                val localFile = localFileManager.getTempFile()
                                val to = getImageUseCase.execute(item.data.data, localFile)
                                val bitmap = BitmapDecoder.decode(
                                    context = getApplication(),
                                    path = to.absolutePath,
                                    width = -1,
                                    height = -1
                                )
                                // If decoding fails, this throws IllegalArgumentException, so no
                                // result with a missing bitmap is ever built. The throwable goes
                                // to the catch function passed with the flow.
                                requireNotNull(bitmap) { "Error decode sticker image" }
                                Result.Success(
                                    data = StickerResult(
                                        to.absolutePath,
                                        bitmap,
                                        StickerType.STICKER
                                    )
                                )
                            }
                        },
                        catchFunction = IgnoreThrowableAlt,
                        resultHandler = { result ->
                            fragment.getViewModel().setResult(
                                result
                            )
                        }
                    ) {
                        // loading state is not shown here
                    }
                } else {
                    // The safe cast yields null when the parent is some other fragment, and the
                    // dialog then gets a null rewardAdManager.
                    val featureFragment = fragment.parentFragment as? StickerFeatureFragment
                    PremiumUnlockDialog().apply {
                        this.rewardAdManager = featureFragment?.adManager
                        this.callback = object : PremiumUnlockDialog.PremiumUnlockListener {
                            override fun onClosed() {
                                PremiumDialog().apply {
                                    this.callback = object : PremiumDialog.Listener {

                                        override fun onConfirm() {
                                            // The snapshot is taken when confirm is pressed.
                                            // Inside the flow, its items are changed in place.
                                            val items = fragment.adapter?.items.orEmpty()
                                            fragment.observeResult(
                                                with(fragment.itemViewModel) {
                                                    createLoadingStateFlow(this) {
                                                        // Every item in the list becomes FREE, not just the
                                                        // tapped one, so later taps on any of them take the
                                                        // free branch. The repository cache is cleared after
                                                        // the flags change.
                                                        items.forEach { it.data.unlockTypes = listOf(UnlockType.FREE) }
                                                        stickerRepository.clearCache()
                                                        val localFile = localFileManager.getTempFile()
                                                        val to = getImageUseCase.execute(item.data.data, localFile)
                                                        val bitmap = BitmapDecoder.decode(
                                                            context = getApplication(),
                                                            path = to.absolutePath,
                                                            width = -1,
                                                            height = -1
                                                        )
                                                        requireNotNull(bitmap) { "Error decode sticker image" }
                                                        // The items are paired with the sticker so the
                                                        // handler can first refresh the adapter with
                                                        // setItems and then post the sticker with setResult.
                                                        Result.Success(items to StickerResult(to.absolutePath, bitmap, StickerType.STICKER))
                                                    }
                                                },
                                                catchFunction = IgnoreThrowable,
                                                resultHandler = { (items, data) ->
                                                    fragment.adapter?.setItems(items)
                                                    fragment.getViewModel().setResult(data)
                                                }
                                            )
                                        }

                                        // Dismissing the premium dialog leaves every item's unlock
                                        // types as they were.
                                        override fun onDismiss() {

                                        }

                                    }
                                }.showIfNotShown(fragment.childFragmentManager)
                            }

                            override fun onPurchaseRequested() {
                                // On success the handler redraws the cell at the position captured
                                // at tap time, so it shows the new unlock state, then posts the
                                // sticker.
                                fragment.observeResult(
                                    with(fragment.itemViewModel) {
                                        createLoadingStateFlow(this) {
                                            // Only this item is changed in memory, and its id is
                                            // passed to unlockManager.markUnlocked before the
                                            // image is fetched.
                                            item.data.unlockTypes = listOf(UnlockType.FREE)
                                            unlockManager.markUnlocked(item.data.id)
                                            val localFile = localFileManager.getTempFile()
                                            val to = getImageUseCase.execute(item.data.data, localFile)
                                            val bitmap = BitmapDecoder.decode(
                                                context = getApplication(),
                                                path = to.absolutePath,
                                                width = -1,
                                                height = -1
                                            )
                                            requireNotNull(bitmap) { "Error decode sticker image" }
                                            Result.Success(
                                                StickerResult(
                                                    to.absolutePath,
                                                    bitmap,
                                                    StickerType.STICKER
                                                )
                                            )
                                        }
                                    },
                                    catchFunction = IgnoreThrowable,
                                    resultHandler = { data ->
                                        fragment.adapter?.notifyItemChanged(position)
                                        fragment.getViewModel().setResult(data)
                                    }
                                )
                            }

                            // Dismissing the unlock dialog without closing or purchasing does
                            // nothing, and the item stays locked.
                            override fun onDismissed() {
                            }

                        }
                    }.showIfNotShown(
                        fragment.childFragmentManager
                    )
                }
            }
        }
        // Returns false whatever branch was taken and whether or not the sticker loaded.
        return false
    }
}
