/*
 * Fetches the font manager's items when an adapter detaches, wraps each as a remote font entry and
 * hands the list to the fragment's font adapter as a finished load-more page; attaching does
 * nothing.
 */
package app.fragment.click

import app.adapter.flex.ItemAdapter
import com.allelix.foto.collagemaker.ui.feature.collage.feature.text.fonts.TextFontsFragment
import app.adapter.click.BaseItem
import app.adapter.click.CollageFontRemoteItem
import app.listener2.AdapterAttachListener
import data.flow.Result
import data.flow.createLoadingStateFlow

class FontAdapterListener(private val fragment: TextFontsFragment) : AdapterAttachListener {
    override fun onAdapterAttached(adapter: ItemAdapter<*>) {
    }

    override fun onAdapterDetached(adapter: ItemAdapter<*>) {
        val viewModel = fragment.viewModel
        with(fragment) {
            viewModel.createLoadingStateFlow {
                val items =
                    viewModel.fontManager.getItems().map { item -> CollageFontRemoteItem(item) }
                Result.Success(items)
            }.observeResultWithLoading(
            { fragment.fontAdapter?.onLoadMoreComplete(emptyList()) },
            { items -> fragment.fontAdapter?.onLoadMoreComplete(items) },
            { }
        )
        }
    }
}
