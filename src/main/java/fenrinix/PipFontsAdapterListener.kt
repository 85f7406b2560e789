/*
 * When an adapter is detached, runs pipGetMoreFonts as a loading-state flow and loads the
 * resulting remote fonts into the fragment's adapter.
 */
package fenrinix

import app.adapter.flex.ItemAdapter
import com.allelix.foto.collagemaker.ui.feature.pip.feature.text.fonts.PipTextFontsFragment
import app.listener2.AdapterAttachListener
import app.adapter.click.BaseItem
import data.flow.createLoadingStateFlow

class PipFontsAdapterListener(
    private val fragment: PipTextFontsFragment,
) : AdapterAttachListener {
    /**
     * On failure the adapter is given an empty list rather than keeping stale items. onLoading
     * does nothing.
     */
    override fun onAdapterDetached(adapter: ItemAdapter<*>) {
        val vm = fragment.viewModel
        fragment.observeResultWithLoading(
            createLoadingStateFlow(vm) {
                pipGetMoreFonts(vm)
            },
            onSuccess = { fonts ->
                fragment.fontAdapter?.submitItems(fonts)
            },
            onException = {
                fragment.fontAdapter?.submitItems(emptyList())
            },
            onLoading = {}
        )
    }

    /**
     * Attaching does nothing; only detaching triggers a reload.
     */
    override fun onAdapterAttached(adapter: ItemAdapter<*>) {
    }
}
