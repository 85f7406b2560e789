package com.allelix.foto.collagemaker.ui.feature.premium

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import billing.PremiumBilling
import app.click.listener.ActionClickListener
import click.OpenLinkClickListener
import com.allelix.foto.collagemaker.R
import app.dialog.CallbackDialogFragment
import flows.collectFlow
import flows.createLoadingStateFlow
import app.adapter.click.BaseItem
import kotlinx.coroutines.flow.Flow
import app.pip.callbacks.LambdaObserver
import premium.AdapterItemClickListener
import premium.ErrorCallbackHandler
import premium.GetOptionsContinuation
import premium.NoOpBooleanCallback
import premium.NoOpErrorHandler
import premium.PremiumPagesSetup
import premium.ProductsLoadedHandler
import premium.ProgressVisibilityHandler
import premium.PurchaseFailureHandler
import premium.PurchaseSuccessHandler
import premium.ResultHandler
import premium.TrueCallbackAction
import premium.UpgradePremiumContinuation

/**
 * Dialog that loads purchase options and reports dismissal to its Listener.
 */
class PremiumDialog : CallbackDialogFragment<PremiumDialog.Listener>(R.layout.dialog_premium) {
    /**
     * When false, onDismiss skips the listener callback. Clear it before a dismissal the listener
     * should not hear about.
     */
    var notifyOnDismiss = true

    /**
     * Views found by id. Cleared in onDestroyView so a recreated view never gets views from the
     * old hierarchy.
     */
    val viewCache = LinkedHashMap<Int, View>()
    val viewModelDelegate = createViewModelLazy(
        PremiumViewModel::class,
        storeProducer = { this.viewModelStore }
    )
    val viewModel by viewModelDelegate
    val adapterLazy = lazy { ItemAdapter<BaseItem>() }
    val adapter by adapterLazy

    override fun onViewReady(savedInstanceState: Bundle?) {
        // purchaseEvents may be null, in which case nothing is observed. Observing with
        // viewLifecycleOwner stops delivery once the view is destroyed.
        PremiumBilling.purchaseEvents?.observe(viewLifecycleOwner, LambdaObserver(PurchaseSuccessHandler(this), 1))
        collectState(
            viewModel.createLoadingStateFlow(UpgradePremiumContinuation(null)),
            PremiumPagesSetup(this),
            NoOpBooleanCallback
        )

        adapter.apply {
            selectionMode = 1
            onItemClickListener = AdapterItemClickListener()
        }
        (findCachedView(R.id.recyclerViewOptions) as RecyclerView).adapter = adapter
        (findCachedView(R.id.buttonClose) as AppCompatImageView).setOnClickListener { dismiss() }
        (findCachedView(R.id.buttonStart) as FrameLayout).setOnClickListener(ActionClickListener(this, 6))
        (findCachedView(R.id.buttonTermOfUse) as TextView).setOnClickListener(OpenLinkClickListener(this, 6))
        val context = requireContext()
        collectState(
            viewModel.createLoadingStateFlow(GetOptionsContinuation(viewModel, context, null)),
            ProductsLoadedHandler(this),
            ProgressVisibilityHandler(this)
        )
    }

    override fun getThemeStyle(): Int = R.style.Theme_CollageX

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal handling. The callback is skipped when notifyOnDismiss is
        // false or no callback is set.
        if (notifyOnDismiss) callback?.onDismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drop references to views of the destroyed hierarchy.
        viewCache.clear()
    }

    /**
     * Returns null before the view exists or when the id is absent. Nulls are not cached, so a
     * later call looks again.
     */
    fun findCachedView(@IdRes id: Int): View? =
        viewCache.getOrElse(id) {
            view?.findViewById<View>(id)?.also { viewCache[id] = it }
        }

    /**
     * Collects in the view lifecycle scope, so collection ends with the view rather than the
     * fragment. onLoading goes to every handler so each outcome can update the loading state.
     */
    fun <V : Any> collectState(
        flow: Flow<V>,
        onSuccess: (value: V) -> Unit,
        onLoading: (isLoading: Boolean) -> Unit
    ) {
        viewLifecycleOwner.lifecycleScope.collectFlow(
            flow,
            ErrorCallbackHandler(onLoading, NoOpErrorHandler),
            PurchaseFailureHandler(onLoading),
            ResultHandler(onLoading, onSuccess),
            TrueCallbackAction(onLoading),
        )
    }

    interface Listener {
        fun onDismiss()

        fun onConfirm()
    }

    companion object
}
