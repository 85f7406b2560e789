package app.dialog.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.dialog.CallbackBottomSheetDialog
import com.allelix.foto.collagemaker.R
import extensions.BindingUtils

abstract class LayoutDialogBase<CallBack> : CallbackBottomSheetDialog<CallBack>() {

    /**
     * Fixed here rather than passed in, so every subclass inflates this same layout.
     */
    @get:LayoutRes val layoutId = R.layout.dialog_choose_size_export

    abstract fun setViews()

    /**
     * Final, so subclasses cannot bypass the shared BindingUtils inflation.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return BindingUtils.bindLayout(this, container, layoutId, HOST_VARIABLE_ID, this).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        setViews()
    }
}

/**
 * Data-binding variable id (BR) under which the layout bases bind their host fragment or dialog;
 * the bindings of their layouts take it in setVariable.
 */
internal const val HOST_VARIABLE_ID = 3
