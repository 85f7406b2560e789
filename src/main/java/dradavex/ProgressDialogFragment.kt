package dradavex

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.allelix.foto.collagemaker.R

class ProgressDialogFragment : DialogFragment() {

    fun dismissSafely() {
        // dismiss runs only when the fragment is added. Otherwise nothing happens.
        when (isAdded) {
            true -> dismiss()
            false -> {}
        }
    }

    /** Shows the dialog unless it is already added (AlnoZaActivity's progress, CallbackAdapter kind 6). */
    fun showSafely(manager: androidx.fragment.app.FragmentManager, tag: String?) {
        if (!isAdded) {
            show(manager, tag)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isCancelable = false
        // Leaves only the layout visible. If the dialog or its window is null, the background stays
        // unchanged.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_progress, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
