/*
 * Shows and hides loading by setting the stateView to state 1 or state 3; nothing happens when the
 * view or stateView is absent.
 */
package app.pip.callbacks

import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.widget.StateNetworkView

open class PipNetworkFragment(layoutId: Int) : PipBaseFragment(layoutId) {

    final override fun showProgressDialog() {
        view?.findViewById<StateNetworkView>(R.id.stateView)?.setNetworkState(1)
    }

    final override fun hideProgressDialog() {
        view?.findViewById<StateNetworkView>(R.id.stateView)?.setNetworkState(3)
    }
}
