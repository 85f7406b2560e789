package gardaro

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.dialog.base.BaseViewModel
import billing.PremiumBilling
import java.lang.reflect.ParameterizedType

/**
 * A screen of its own with one feature view model ([featureViewModel], of the class given as the
 * subclass's type argument). Its layout ([getLayoutId]) is set as a data-binding layout, with the
 * view model (variable 11) and the activity (variable 3) bound; then [initViews] sets the views up
 * and [observeViewModel] starts observing.
 */
abstract class BaseViewModelActivity<VM : BaseViewModel> : AppCompatActivity(),
    dagger.hilt.internal.GeneratedComponentManagerHolder {

    // An injected screen: view models by viewModels() (e.g. GardaRoActivity's DiViewModel) come
    // from the app's view model factories, as in app.dialog2.BaseActivity.
    private val hiltComponents by lazy { dagger.hilt.android.internal.managers.ActivityComponentManager(this) }

    override fun componentManager(): dagger.hilt.android.internal.managers.ActivityComponentManager = hiltComponents

    override fun generatedComponent(): Any = hiltComponents.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    @Suppress("UNCHECKED_CAST")
    val featureViewModel: VM by lazy {
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(type)
    }

    /** The layout's binding, once created. */
    var viewBinding: ViewDataBinding? = null

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun initViews(bundle: Bundle?)

    abstract fun observeViewModel()

    /** The view that holds the screen's content. */
    abstract fun getContentView(): View?

    /** Ads may show only while premium has not been bought. */
    open fun canShowAds(): Boolean = !PremiumBilling.isPremiumPurchased()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ViewDataBinding>(this, getLayoutId())
        if (binding != null) {
            binding.lifecycleOwner = this
            binding.setVariable(VARIABLE_VIEW_MODEL, featureViewModel)
            binding.setVariable(VARIABLE_ACTIVITY, this)
            viewBinding = binding
        }
        initViews(savedInstanceState)
        observeViewModel()
    }

    override fun onDestroy() {
        viewBinding?.unbind()
        viewBinding = null
        super.onDestroy()
    }

    private companion object {
        const val VARIABLE_VIEW_MODEL = 11
        const val VARIABLE_ACTIVITY = 3
    }
}
