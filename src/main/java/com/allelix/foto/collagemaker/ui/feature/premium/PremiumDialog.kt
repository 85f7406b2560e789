/*
 * Shows the premium upsell dialog. When its view is ready it observes purchase events, runs two
 * loading flows on its view model (one passed to PremiumPagesSetup, one for the product options)
 * and wires the close, start and terms buttons. Each flow's loading, success and failure states go
 * through collectState to handler objects. Views come from a cache that is cleared in
 * onDestroyView. Dismissal is reported to the listener unless notifyOnDismiss is false.
 */
package com.allelix.foto.collagemaker.ui.feature.premium

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import billing.PremiumBilling
import premium.PremiumPurchaseClickListener
import com.allelix.foto.collagemaker.R
import app.dialog.CallbackDialogFragment
import data.flow.Result
import data.flow.collectFlow
import data.flow.createLoadingStateFlow
import app.adapter.click.BaseItem
import kotlinx.coroutines.flow.StateFlow
import app.pip.callbacks.LambdaObserver
import premium.AdapterItemClickListener
import premium.ErrorCallbackHandler
import premium.getOptionsContinuation
import premium.NoOpBooleanCallback
import premium.NoOpErrorHandler
import premium.PremiumPagesSetup
import premium.ProductsLoadedHandler
import premium.ProgressVisibilityHandler
import premium.PurchaseFailureHandler
import premium.PurchaseSuccessHandler
import premium.ResultHandler
import premium.TrueCallbackAction
import premium.upgradePremiumContinuation

class PremiumDialog : CallbackDialogFragment<PremiumDialog.Listener>(R.layout.dialog_premium) {
    /**
     * When false, onDismiss skips calling the listener; it starts as true.
     */
    var notifyOnDismiss = true

    /**
     * Keys are view ids. It is cleared in onDestroyView so that views from a destroyed hierarchy
     * are never returned after the view is recreated.
     */
    val viewCache = LinkedHashMap<Int, View>()
    /**
     * The store producer is this fragment's own viewModelStore, so the view model lives as long as
     * the fragment, not its activity.
     */
    val viewModelDelegate = createViewModelLazy(
        PremiumViewModel::class,
        storeProducer = { this.viewModelStore }
    )
    val viewModel by viewModelDelegate
    val adapterLazy = lazy { ItemAdapter<BaseItem>() }
    val adapter by adapterLazy

    override fun onViewReady(savedInstanceState: Bundle?) {
        // purchaseEvents may be null, in which case nothing is observed. The observer is tied to
        // viewLifecycleOwner, so it stops when the view is destroyed.
        PremiumBilling.purchaseEvents?.observe(viewLifecycleOwner, LambdaObserver(PurchaseSuccessHandler(this), 1))
        collectState(
            viewModel.createLoadingStateFlow { upgradePremiumContinuation() },
            PremiumPagesSetup(this),
            NoOpBooleanCallback
        )

        // The adapter is configured before it is attached to the RecyclerView.
        adapter.apply {
            selectionMode = 1
            onItemClickListener = AdapterItemClickListener()
        }
        (findCachedView(R.id.recyclerViewOptions) as RecyclerView).adapter = adapter
        (findCachedView(R.id.buttonClose) as AppCompatImageView).setOnClickListener { dismiss() }
        (findCachedView(R.id.buttonStart) as FrameLayout).setOnClickListener(PremiumPurchaseClickListener(this))
        (findCachedView(R.id.buttonTermOfUse) as TextView).setOnClickListener {
            // runCatching swallows the exception startActivity throws when no app can handle the
            // view intent, so the tap does nothing instead of crashing.
            runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://developer.example/home"))) }
        }
        // The context is read here, while the fragment is attached, because requireContext throws
        // once it is detached.
        val context = requireContext()
        collectState(
            viewModel.createLoadingStateFlow { getOptionsContinuation(viewModel, context) },
            ProductsLoadedHandler(this),
            ProgressVisibilityHandler(this)
        )
    }

    override fun getThemeStyle(): Int = R.style.Theme_CollageX

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A null callback means no listener is set, so nothing is notified.
        if (notifyOnDismiss) callback?.onDismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    /**
     * Returns the cached view, or else looks it up in the current view and caches a hit. It gives
     * null before the view exists or after destroy, and a miss is not cached, so later calls
     * retry.
     */
    fun findCachedView(id: Int): View? =
        viewCache.getOrElse(id) {
            view?.findViewById<View>(id)?.also { viewCache[id] = it }
        }

    /**
     * Collection runs in the view lifecycle scope and is cancelled with the view, so this must run
     * after the view exists. All four handlers share the same onLoading. The cast to (Any) -> Unit
     * is unchecked, so the flow's value type must match V.
     */
    fun <V : Any> collectState(
        flow: StateFlow<Result<V>>,
        onSuccess: (value: V) -> Unit,
        onLoading: (isLoading: Boolean) -> Unit
    ) {
        viewLifecycleOwner.lifecycleScope.collectFlow(
            flow,
            ErrorCallbackHandler(onLoading, NoOpErrorHandler),
            PurchaseFailureHandler(onLoading),
            @Suppress("UNCHECKED_CAST")
            ResultHandler(onLoading, onSuccess as (Any) -> Unit),
            TrueCallbackAction(onLoading),
        )
    }

    /**
     * onDismiss is called from this dialog's onDismiss when notifyOnDismiss is true.
     */
    interface Listener {
        fun onDismiss()

        fun onConfirm()
    }

    companion object
}
