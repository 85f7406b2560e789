/*
 * Variant of AdAwareFragment that shows loading progress through the StateNetworkView with id
 * stateView instead of a dialog. Both overrides are final and do nothing when the view or that
 * child is absent.
 */
package app.collage3

import android.view.View
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.widget.StateNetworkView

open class StateFragment(layoutId: Int) : AdAwareFragment(layoutId) {
    private var stateCache = mutableMapOf<Int, View>()

    final override fun hideProgressDialog() {
        val stateNetworkView: StateNetworkView = view?.findViewById(R.id.stateView) ?: return
        stateNetworkView.setNetworkState(3)
    }

    final override fun showProgressDialog() {
        val stateNetworkView: StateNetworkView = view?.findViewById(R.id.stateView) ?: return
        stateNetworkView.setNetworkState(1)
    }

    /**
     * The base onDestroyView also reaches this override, so stateCache is emptied there as well.
     */
    override fun clearViewCache() {
        super.clearViewCache()
        stateCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
