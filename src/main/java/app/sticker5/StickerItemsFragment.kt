/*
 * Shows a sticker pack's items in the editor and routes taps, loading state and results between
 * this fragment, its view model and the shared editor view model. setupViews wires the click
 * listener and adapter, then starts loading the pack from the arguments. onViewCreatedExtra binds
 * the item list, network state and result events to the view lifecycle. When live data changes and
 * premium is purchased, loadItems runs an unlock task on the io scheduler and then a refresh task
 * on the main thread.
 */
package app.sticker5

import android.os.Bundle
import android.view.View
import app.adapter.flex.ItemAdapter
import app.collage.item.EtStickerItem
import schedulers.SchedulerHolder
import app.editor.ObserverDispatch
import app.editor.handlers.ResultHandler
import app.editor.ui.BaseEditorFragment
import app.model.StickerPack
import billing.PremiumBilling
import com.allelix.foto.collagemaker.R
import com.albevio.piceditor.photoeffect.view.StateNetworkView
import io.reactivex.Completable
import io.reactivex.exceptions.Exceptions
import io.reactivex.internal.observers.CallbackCompletableObserver
import io.reactivex.plugins.RxJavaPlugins
import errors.ErrorHandlers
import java.util.Objects
import kotlinx.android.synthetic.main.fragment_feature_sticker_items.*

class StickerItemsFragment : BaseEditorFragment<StickerItemsViewModel>(
    R.layout.fragment_feature_sticker_items,

    StickerItemsViewModel::class.java
) {

    // Built on first access, so setupViews and the items observer share one adapter.
    val stickerAdapter by lazy { ItemAdapter<EtStickerItem>() }

    // Null when the fragment has no arguments or no pack under that key, and then loading never
    // starts.
    val transitionData: StickerPack? by lazy { arguments?.getParcelable<StickerPack>("extrasTransitionData") }

    override fun isBackgroundFilterEditor(): Boolean = true

    fun isFullScreenEditor(): Boolean = false

    override fun onLiveDataChanged() {
        val purchased = PremiumBilling.isPremiumPurchased()

        // Only a purchased premium triggers a reload, which shows all items rather than only the
        // free ones.
        if (purchased) loadItems(showFreeOnly = false)
    }

    override fun onViewCreatedExtra() {
        // The retry control reloads the same pack, or does nothing when no pack was passed.
        errorNetworkView.onRefreshListener = {
            transitionData?.let(viewModel::loadCategory)
        }
        editorViewModel.events.observe(viewLifecycleOwner) { }

        viewModel.networkState.observe(viewLifecycleOwner, ObserverDispatch(this, 5))

        viewModel.items.observe(viewLifecycleOwner) {
            stickerAdapter.setItems(it)
        }
        viewModel.events.observe(viewLifecycleOwner, ResultHandler(this, 5))
    }

    override fun setupViews(savedState: Bundle?) {
        stickerAdapter.setItemClickListener(
            StickerClickListener(this@StickerItemsFragment)
        )

        recyclerView.adapter = stickerAdapter

        transitionData?.let(viewModel::loadCategory)
    }

    fun loadItems(showFreeOnly: Boolean) {
        // With no lock data in the editor there is nothing to unlock, so the method returns before
        // scheduling any work.
        val lockData = editorViewModel.lockLiveData.value ?: return
        val completable: Completable = Completable.fromAction(UnlockStickersTask(showFreeOnly, lockData, this@StickerItemsFragment))
        val subscribed = completable.subscribeOn(SchedulerHolder.io)
        val mainThread = SchedulerHolder.mainThread
        // On completion the refresh task runs with the same lock data, and errors go to
        // ErrorHandlers.
        val observer = CallbackCompletableObserver(ErrorHandlers, StickerRefreshTask(this@StickerItemsFragment, lockData))
        Objects.requireNonNull(observer, "observer is null")
        // Subscribes on the main thread and reports failures through the global error handler.
        try {
            subscribed.observeOn(mainThread).subscribe(observer)
        } catch (error: NullPointerException) {
            throw error
        } catch (error: Throwable) {
            Exceptions.throwIfFatal(error)
            RxJavaPlugins.onError(error)
            // Matches RxJava's own Completable.subscribe: a non-fatal failure is reported to
            // RxJavaPlugins and then rethrown wrapped in a NullPointerException.
            val npe = NullPointerException("Actually not, but can't pass out an exception otherwise...")
            npe.initCause(error)
            throw npe
        }
        // Registered with the view model so that it is disposed together with the view model's
        // other subscriptions.
        viewModel.addDisposable(observer)
    }

    /** The view with this id (for the state observer). */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    /** The editor's view model, which takes the picked sticker (ResultHandler kind 5). */
    val sharedViewModel get() = editorViewModel

    /** Sets the editor's loading state (EditorEventObserver kind 4 clears it). */
    fun setLoading(loading: Boolean) = editorViewModel.setLoading(loading)

    companion object
}
