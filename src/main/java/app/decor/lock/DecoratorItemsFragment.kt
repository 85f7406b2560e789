package app.decor.lock

import android.os.Bundle
import app.adapter.flex.ItemAdapter
import app.collage.item.BaseItem
import app.editor.callbacks.LockData
import app.editor.ui.BaseEditorFragment
import app.model.DecorationsPack
import app.model2.Tier
import billing.PremiumBilling
import com.allelix.foto.collagemaker.R
import io.reactivex.Completable
import com.albevio.piceditor.photoeffect.view.setOnRefreshListener
import com.albevio.piceditor.photoeffect.view.setState
import kotlinx.android.synthetic.main.fragment_feature_decorator_items.*
import schedulers.SchedulerHolder as AppSchedulers

class DecoratorItemsFragment : BaseEditorFragment<DecoratorViewModel>(
    R.layout.fragment_feature_decorator_items,
    DecoratorViewModel::class.java
) {

    //region Private fields

    val adapter by lazy { ItemAdapter<BaseItem>() }

    /**
     * Kept as a Lazy rather than a delegate, so callers read `.value`; it is null when no pack was
     * passed, and each caller then does nothing.
     */
    private val transitionData = lazy {
        arguments?.getParcelable<DecorationsPack>("extrasTransitionData")
    }

    //endregion

    // region Lifecycle

    override fun onViewCreatedExtra() {

        // Retry reloads the same pack's items; with no pack argument the refresh does nothing.
        errorNetworkView.setOnRefreshListener {
            transitionData.value?.let { viewModel.loadImage(it) }
        }

        // Any unlock event clears the pending-unlock flag, whatever its payload.
        editorViewModel.unlockEvent.observe(viewLifecycleOwner) {
            editorViewModel.setPendingUnlockTier(false)
        }

        viewModel.decoratorItems.observe(viewLifecycleOwner) {
            adapter.setItems(it)
        }

        viewModel.loadResult.observe(viewLifecycleOwner) {
            when (it) {
                is DecoratorViewModel.LoadResult.Success -> {
                    editorViewModel.addDecoration(it.imageFilePath, it.bitmap)
                }
                // Failed loads post LoadIdle, so nothing is added to the editor.
                DecoratorViewModel.LoadResult.LoadIdle -> Unit
            }
        }

        viewModel.networkState.observe(viewLifecycleOwner) {
            errorNetworkView.setState(it)
        }
    }

    override fun onLiveDataChanged() {

        // Decorations are unlocked again only once premium is purchased; otherwise a change is
        // ignored.
        if (PremiumBilling.isPremiumPurchased()) {
            loadDecorators(false)
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {

        adapter.setOnItemClickListener(ItemClickListener(this))

        recyclerView.adapter = adapter

        // Without a pack argument, setup stops after binding the adapter and no items are loaded.
        viewModel.loadImage(transitionData.value ?: return)
    }

    fun hasToolbar(): Boolean = false

    /** The view with this id in the panel (ObserverDispatch kind 4: expand button, error view). */
    fun findCachedView(id: Int): android.view.View? = view?.findViewById(id)

    /** The pack shown, or null when none was passed. */
    fun getTransitionData(): DecorationsPack? = transitionData.value

    /** The decoration list has no edit mode of its own; leaving one (LiveDataObserver kind 4) changes nothing here. */
    fun setEditMode(@Suppress("UNUSED_PARAMETER") enabled: Boolean) {
    }

    // endregion

    // region Internal methods

    /**
     * Free items are unlocked right away; any other item is kept as a pending unlock
     * and handed to the editor together with the pack id.
     */
    internal fun requestUnlock(unlockTypes: List<Tier>, data: String) {

        if (unlockTypes.contains(Tier.FREE)) {
            viewModel.unlock(data)
        } else {
            // A non-free item needs the pack id for its LockData; with no pack, the request is
            // dropped.
            val id = transitionData.value?.id ?: return

            viewModel.unlockRequest.value = DecoratorViewModel.BackupUnlock(unlockTypes, data)
            editorViewModel.updateLockData(LockData(id, unlockTypes))
            editorViewModel.setPendingUnlockTier(false)
        }
    }

    // endregion

    // region Private methods

    private fun loadDecorators(unlock: Boolean) {

        // With no lock data yet there is nothing to unlock.
        val lockData = editorViewModel.lockData.value ?: return

        // Unlocking runs on the io scheduler and the editor is notified on main; an error is only
        // printed, and then no notification is sent.
        val disposable = Completable
            .fromAction {
                UnlockDecorRunnable(unlock, lockData, this).run()
            }
            .subscribeOn(AppSchedulers.io())
            .observeOn(AppSchedulers.main())
            .subscribe({
                LockRefreshRunnable(this, lockData).run()
            }, Throwable::printStackTrace)

        // Disposed along with the view model's own subscriptions.
        viewModel.disposables.add(disposable)
    }

    // endregion

    //region Companion

    companion object

    //endregion
}
