/*
 * Fragment counterpart of BindingActivity. onCreateView inflates the layout with data binding, and
 * the view model is created lazily per fragment through NewInstanceFactory. onViewCreated
 * subscribes to purchase events before running onViewCreatedExtra and then setupViews. On view
 * teardown the binding is released and the cache map is emptied.
 */
package app.dialog.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import billing.PremiumBilling
import extensions.BindingUtils

abstract class ViewModelFragment<VM : BaseViewModel>(@LayoutRes val layoutId: Int, private val classOfViewModel: Class<VM>) : Fragment() {

    lateinit var binding: ViewDataBinding

    private val lazyViewModel by lazy { ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(classOfViewModel) }

    val viewModel: VM get() = lazyViewModel

    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): View? {
        // A layoutId of 0 yields no view and leaves binding uninitialized, which onDestroyView
        // checks before releasing.
        return if (layoutId != 0) {
            val viewModel = this.viewModel
            val binding: ViewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, container, false).apply {
                lifecycleOwner = this@ViewModelFragment
                setVariable(11, viewModel)
                // Same ids as BindingActivity: 11 for the view model, and 3 (HOST_VARIABLE_ID) for
                // the fragment.
                setVariable(3, this@ViewModelFragment)
            }
            this.binding = binding
            binding.root
        } else {
            null
        }
    }

    abstract fun setupViews(savedInstanceState: Bundle?)

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateBinding(inflater, container)
    }

    override fun onDestroyView() {
        if (::binding.isInitialized) BindingUtils.release(binding)
        super.onDestroyView()
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to viewLifecycleOwner, so the observer is dropped along with the view; nothing is
        // observed when purchaseEvents is null.
        PremiumBilling.purchaseEvents?.observe(viewLifecycleOwner) {
            onLiveDataChanged()
        }

        onViewCreatedExtra()
        setupViews(savedInstanceState)
    }

    open fun onViewCreatedExtra() {}

    open fun onLiveDataChanged() {}

    open fun clearViewCache() {
        cache.clear()
    }

    val cache = mutableMapOf<Any, Any>()
}
