package results

import com.albevio.piceditor.photoeffect.view.StateNetworkView
import io.reactivex.functions.Consumer

/** ItemsViewModel's load failure (kind 0): the network state becomes ERROR. */
class ItemsViewModelCallback(private val viewModel: ItemsViewModel, private val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        viewModel.networkState.postValue(StateNetworkView.NetworkState.ERROR)
    }
}
