package extensions

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import android.view.ViewGroup

/** Data-binding inflation shared by the fragment and dialog bases. */
object BindingUtils {

    /**
     * Inflates [layoutId] into [container] (not attached) with [fragment]'s inflater; the binding
     * observes LiveData through [fragment]'s lifecycle and gets [variable] as its variable
     * [variableId] (a BR id).
     */
    @JvmStatic
    fun bindLayout(fragment: Fragment, container: ViewGroup?, layoutId: Int, variableId: Int, variable: Any?): ViewDataBinding {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(fragment.layoutInflater, layoutId, container, false)
        binding.lifecycleOwner = fragment
        binding.setVariable(variableId, variable)
        return binding
    }

    /** Detaches [binding] from its views and lifecycle. */
    @JvmStatic
    fun release(binding: ViewDataBinding) {
        binding.unbind()
    }
}
