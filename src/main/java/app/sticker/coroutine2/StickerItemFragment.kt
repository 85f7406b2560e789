/*
 * Loads the stickers of the pack named by the "extrasId" argument into an ItemAdapter and, on a
 * tap, delivers a decoded sticker to pipViewModel.onStickerPicked. Each tap goes through
 * showAdThenRun: items whose unlockTypes contain FREE are fetched and decoded at once, while any
 * other item opens a PremiumUnlockDialog. From that dialog, a purchase request unlocks only the
 * tapped item through unlockManager, and closing it opens a PremiumDialog whose confirm marks
 * every listed item FREE and refreshes the repository. All three pick paths repeat the same steps
 * inside a createLoadingStateFlow block: fetch into cacheFile, decode, then wrap in a
 * StickerResult. The stickerAdapter field stays null until the first load succeeds.
 */
package app.sticker.coroutine2

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.adapter.click.StickerItem
import app.adapter.flex.ItemAdapter
import app.dialog2.IgnoreThrowable
import app.dialog2.IgnoreThrowableAlt
import decoder.BitmapDecoder
import app.pip.callbacks.PipNetworkFragment
import app.premium.ToolVisibility
import sticker.result.StickerResult
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.pip.feature.sticker.PipStickerFeatureFragment
import com.allelix.foto.collagemaker.ui.feature.pip.feature.sticker.item.StickerItemViewModel
import com.allelix.foto.collagemaker.ui.feature.premium.PremiumDialog
import data.flow.Result
import data.flow.createLoadingStateFlow
import premium.PremiumUnlockDialog
import app.collage.data.UnlockType
import app.listener2.ItemClickListener
import sticker.entity.StickerType

/**
 * A screen inside the sticker feature that relies on the parent fragment being a
 * PipStickerFeatureFragment to supply the ad loader used by the unlock dialog.
 */
class StickerItemFragment : PipNetworkFragment(R.layout.fragment_collage_feature_sticker_item) {

    companion object {
    }

    /**
     * Builds the list and its click handling each time the view is created, so a recreated view
     * gets a fresh adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to an empty name when there are no arguments or the key is absent; the
        // repository lookup below is still made with that value.
        stickerViewModel.stickerName = arguments?.getString("extrasId") ?: ""

        // The block returns a Result and raises no error of its own. The adapter is created and
        // attached only in the success callback.
        stickerViewModel.createLoadingStateFlow {
            // Each repository entry is wrapped as a StickerItem; item.data in the click handler
            // refers back to that wrapped entry.
            val lstSticker = stickerViewModel.stickerRepository.getItems(stickerViewModel.stickerName)
                .map { StickerItem(it) }
            Result.Success(lstSticker)
        }.observeResult(IgnoreThrowable) {
            // toMutableList hands the adapter its own list copy, separate from the list the
            // repository returned.
            stickerAdapter = ItemAdapter(
                it.toMutableList(),
                2
            ).apply {
                // The listener captures position rather than the item. The item is read from the
                // adapter when the deferred block runs.
                setItemClickListener(object : ItemClickListener {
                    override fun onItemClick(
                        adapter: ItemAdapter<*>,
                        v: View,
                        position: Int
                    ): Boolean {
                        // All unlock and pick work sits inside this block, so none of it happens
                        // unless showAdThenRun invokes the block.
                        showAdThenRun {
                            // Stops silently when the adapter has been cleared or getItem yields
                            // null for this position.
                            val item = stickerAdapter?.getItem(position) ?: return@showAdThenRun

                            // FREE in the item's unlockTypes is the only test that lets the
                            // sticker be picked directly, without going through a dialog.
                            if (item.data.unlockTypes.contains(UnlockType.FREE)) {
                                // Fetches the sticker's data into the view model's cacheFile, then
                                // decodes the resulting file into a bitmap on this path.
                                stickerViewModel.createLoadingStateFlow {
                                    val cacheFile = stickerViewModel.localFileManager.cacheFile
                                    val resultFile = stickerViewModel.getImageUseCase.execute(item.data.data, cacheFile)
                                    // A null decode becomes a NullPointerException, so the block
                                    // ends with an error and onSuccess never receives a half-built
                                    // StickerResult.
                                    val stickerBitmap =
                                        BitmapDecoder.decode(
                                            context = stickerViewModel.getApplication<Application>(),
                                            path = resultFile.absolutePath,
                                            width = -1,
                                            height = -1,
                                        )
                                            ?: throw NullPointerException("Error decode sticker image")
                                    Result.Success(
                                        StickerResult(
                                            path = resultFile.absolutePath,
                                            bitmap = stickerBitmap,
                                            type = StickerType.STICKER,
                                        )
                                    )
                                }.observeResultWithLoading(
                                    errorHandler = IgnoreThrowableAlt,
                                    onSuccess = {
                                        pipViewModel.onStickerPicked(it)
                                    },
                                    loadingHandler = IgnoreBooleanResult
                                )

                            } else {

                                (parentFragment as? PipStickerFeatureFragment)?.adsLoader.let { rewardAdManager ->
                                    PremiumUnlockDialog().apply {
                                        // The let at the call site is not a safe call, so this
                                        // value is null whenever the parent is not a
                                        // PipStickerFeatureFragment or its adsLoader is null.
                                        this.rewardAdManager = rewardAdManager
                                        callback = object : PremiumUnlockDialog.PremiumUnlockListener {

                                            override fun onDismissed() {
                                            }

                                            // Closing the unlock dialog does not pick anything by
                                            // itself; it opens a second dialog, and only that
                                            // dialog's confirm leads to a pick.
                                            override fun onClosed() {
                                                PremiumDialog().apply {
                                                    callback = object : PremiumDialog.Listener {
                                                        override fun onDismiss() {
                                                        }

                                                        override fun onConfirm() {
                                                            // Snapshot of the adapter's items, or an empty list
                                                            // when the adapter is null. With an empty list, the
                                                            // forEach below does nothing, yet the tapped item is
                                                            // still fetched.
                                                            val curItems =
                                                                stickerAdapter?.items ?: emptyList()

                                                            stickerViewModel.createLoadingStateFlow {

                                                                // Every item in the snapshot has its unlockTypes
                                                                // replaced with FREE. This happens before refresh,
                                                                // so later taps on any of them take the direct path.
                                                                curItems.forEach {
                                                                    it.data.unlockTypes = listOf(UnlockType.FREE)
                                                                }
                                                                stickerViewModel.stickerRepository.refresh()

                                                                val cacheFile =
                                                                    stickerViewModel.localFileManager.cacheFile
                                                                // Uses the item captured from the original tap, not
                                                                // one taken from curItems.
                                                                val resultFile =
                                                                    stickerViewModel.getImageUseCase.execute(
                                                                        item.data.data,
                                                                        cacheFile
                                                                    )
                                                                val stickerBitmap =
                                                                    BitmapDecoder.decode(
                                                                        context = stickerViewModel.getApplication<Application>(),
                                                                        path = resultFile.absolutePath,
                                                                        width = -1,
                                                                        height = -1,
                                                                    )
                                                                        ?: throw NullPointerException(
                                                                            "Error decode sticker image"
                                                                        )
                                                                // Returns a Pair so the observer can both reset the
                                                                // adapter's list and pick the sticker from one
                                                                // result.
                                                                Result.Success(
                                                                    Pair(
                                                                        curItems, StickerResult(
                                                                            path = resultFile.absolutePath,
                                                                            bitmap = stickerBitmap,
                                                                            type = StickerType.STICKER,
                                                                        )
                                                                    )
                                                                )
                                                            }.observeResult(IgnoreThrowable) { (items, sticker) ->
                                                                stickerAdapter?.setNewList(
                                                                    items
                                                                )
                                                                // Runs after setNewList, so the list already shows
                                                                // every item as unlocked when the pick is delivered.
                                                                pipViewModel.onStickerPicked(sticker)
                                                            }

                                                        }
                                                    }
                                                    // Shown on this fragment's childFragmentManager, not
                                                    // on the unlock dialog's own manager.
                                                    showIfNotShown(this@StickerItemFragment.childFragmentManager)
                                                }
                                            }

                                            // Unlocks only the tapped item: its unlockTypes are
                                            // changed in memory and its id is passed to
                                            // unlockManager.markUnlocked, after which it is
                                            // fetched and decoded like a FREE item.
                                            override fun onPurchaseRequested() {
                                                stickerViewModel.createLoadingStateFlow {
                                                    //update entity
                                                    item.data.unlockTypes =
                                                        listOf(UnlockType.FREE)
                                                    stickerViewModel.unlockManager.markUnlocked(item.data.id)

                                                    val cacheFile = stickerViewModel.localFileManager.cacheFile
                                                    val resultFile = stickerViewModel.getImageUseCase.execute(
                                                        item.data.data,
                                                        cacheFile
                                                    )
                                                    val stickerBitmap =
                                                        BitmapDecoder.decode(
                                                            context = stickerViewModel.getApplication<Application>(),
                                                            path = resultFile.absolutePath,
                                                            width = -1,
                                                            height = -1,
                                                        )
                                                            ?: throw NullPointerException("Error decode sticker image")
                                                    Result.Success(
                                                        StickerResult(
                                                            path = resultFile.absolutePath,
                                                            bitmap = stickerBitmap,
                                                            type = StickerType.STICKER,
                                                        )
                                                    )

                                                }.observeResult(IgnoreThrowable) {
                                                    // Redraws just the tapped row, since only that
                                                    // item's unlockTypes changed; the rest of the list
                                                    // is left untouched.
                                                    stickerAdapter?.notifyItemChanged(position)
                                                    pipViewModel.onStickerPicked(it)
                                                }
                                            }
                                        }
                                        // This is the only place the unlock dialog is shown, and
                                        // only for items that lack FREE.
                                        showIfNotShown(this@StickerItemFragment.childFragmentManager)
                                    }
                                }
                            }
                        }
                        // The listener returns false on every tap, whichever branch the deferred
                        // block later takes.
                        return false
                    }
                })
            }
            // The view is read again inside the callback, because the adapter only exists once the
            // load has succeeded.
            requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.adapter =
                stickerAdapter
        }
    }
    /**
     * This screen always asks for the tool UI in its SHOW state.
     */
    override val toolbarMode: ToolVisibility
        get() = ToolVisibility.SHOW

    /**
     * Read with safe calls throughout, since taps and the dialog callbacks can run before the
     * first load has set it.
     */
    private var stickerAdapter: ItemAdapter<StickerItem>? = null

    /**
     * Scoped to this fragment by viewModels(), so each StickerItemFragment instance keeps its own
     * stickerName and repository access.
     */
    private val stickerViewModel: StickerItemViewModel by viewModels()

}
