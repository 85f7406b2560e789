/*
 * Activity base that inflates its layout with data binding in onCreate and binds the view model
 * and the activity to it. It then calls onBindingReady and setupViews in that order, so both can
 * use binding. The view model is created lazily per activity through NewInstanceFactory, and the
 * binding is released in onDestroy.
 */
package app.dialog.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import extensions.BindingUtils

abstract class BindingActivity<VM : BaseViewModel>(
        @LayoutRes private val layoutId: Int,
        private val vmClass: Class<VM>
) : AppCompatActivity() {

    private var fitsApplied = false

    private val lazyViewModel by lazy { ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(vmClass) }

    lateinit var binding: ViewDataBinding

    val viewModel: VM get() = lazyViewModel

    open fun onBindingReady() {}

    abstract fun setupViews(savedInstanceState: Bundle?)

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutId = layoutId
        val viewModel = this.viewModel
        val binding: ViewDataBinding = DataBindingUtil.setContentView<ViewDataBinding>(this, layoutId).apply {
            lifecycleOwner = this@BindingActivity
            // Variable id 11 takes the view model, and id 3, the same value HOST_VARIABLE_ID
            // holds, takes the activity.
            setVariable(11, viewModel)
            setVariable(3, this@BindingActivity)
        }
        this.binding = binding
        onBindingReady()
        setupViews(savedInstanceState)
    }

    abstract fun getRootView(): View?

    final override fun onStart() {
        super.onStart()
        // Runs once per instance; the flag is set even when getRootView returns null, so a later
        // start does not retry.
        if (!fitsApplied) {
            getRootView()?.fitsSystemWindows = true
            fitsApplied = true
        }
    }

    override fun onDestroy() {
        BindingUtils.release(binding)
        super.onDestroy()
    }
}
