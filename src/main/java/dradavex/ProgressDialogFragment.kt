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
        // E0 runs only when M() returns true. Otherwise nothing happens.
        when (M()) {
            true -> E0()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        I0(false)
        // Leaves only the layout visible. If C0 or its window is null, the background stays
        // unchanged.
        C0?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_progress, container, false)
    }

    override fun W() {
        super.W()
    }

}
