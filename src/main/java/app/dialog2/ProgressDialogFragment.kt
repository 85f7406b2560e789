/*
 * Shows a non-cancelable progress dialog held open by a request count. showFor adds one request
 * and shows the dialog unless one with its tag is already there. releaseCount removes one request,
 * and resetCount clears all of them; both dismiss a showing dialog at zero or below.
 */
package app.dialog2

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.allelix.foto.collagemaker.R
import app.dialog.BaseDialogFragment
import app.startup.AdController

class ProgressDialogFragment : BaseDialogFragment(R.layout.dialog_progress) {

    override fun onViewReady(savedInstanceState: Bundle?) {
        isCancelable = false
        // consentRequired is true only from this view being ready until it is destroyed.
        AdController.consentRequired = true
    }

    fun releaseCount() {
        requestCount--
        if (dialog?.isShowing == true && requestCount <= 0) {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // show() runs later: a load that has ended by then leaves nothing to wait for.
        if (requestCount <= 0) dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AdController.consentRequired = false
    }

    fun resetCount() {
        requestCount = 0
        if (dialog?.isShowing == true && requestCount <= 0) {
            dismiss()
        }
    }

    var requestCount: Int = 0

    fun showFor(fragment: Fragment) {
        requestCount++
        val tag = ProgressDialogFragment::class.java.name
        // The class-name tag stops a second show while one instance is already in the child
        // manager.
        if (fragment.childFragmentManager.findFragmentByTag(tag) == null) {
            show(fragment.childFragmentManager, tag)
        }
    }
}
