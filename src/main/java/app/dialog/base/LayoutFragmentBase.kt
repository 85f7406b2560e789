/*
 * Callback dialog fragment base that inflates the layoutId given to its constructor through
 * BindingUtils.bindLayout, binds itself under HOST_VARIABLE_ID and returns the binding's root as
 * its view; onCreateView is final, so subclasses cannot replace this step.
 */
package app.dialog.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.dialog.CallbackDialogFragment
import extensions.BindingUtils

abstract class LayoutFragmentBase<CallBack>(@get:LayoutRes val layoutId: Int) : CallbackDialogFragment<CallBack>() {

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return BindingUtils.bindLayout(this, container, layoutId, HOST_VARIABLE_ID, this).root
    }

    abstract fun setupViews()

    override fun onDestroyView() {
        super.onDestroyView()
        setupViews()
    }
}
