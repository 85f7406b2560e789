/*
 * Maps showing and hiding progress onto the stateView in the fragment's layout, for fragments
 * whose layout contains one.
 */
package app.freestyle

import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.widget.StateNetworkView

/**
 * StateAwareFragment — thêm logic StateNetworkView cho fragments cần progress/state display.
 */
open class StateAwareFragment(contentLayoutId: Int) : FreeStyleBaseFragment(contentLayoutId) {

    /**
     * Sets state 3 to hide and state 1 to show; with no view or no stateView the call does
     * nothing. Both overrides are final.
     */
    final override fun hideProgressDialog() {
        val stateView = view?.findViewById<StateNetworkView>(R.id.stateView)
        stateView?.setNetworkState(3)
    }

    final override fun showProgressDialog() {
        val stateView = view?.findViewById<StateNetworkView>(R.id.stateView)
        stateView?.setNetworkState(1)
    }
}
