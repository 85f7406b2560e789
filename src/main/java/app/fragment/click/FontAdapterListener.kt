package app.fragment.click

import app.adapter.flex.ItemAdapter
import com.allelix.foto.collagemaker.ui.feature.collage.feature.text.fonts.TextFontsFragment
import app.adapter.click.BaseItem
import app.adapter.click.CollageFontRemoteItem
import app.listener2.AdapterAttachListener
import data.flow.Result
import data.flow.createLoadingStateFlow

class FontAdapterListener(private val fragment: TextFontsFragment) : AdapterAttachListener {
    override fun onAdapterAttached(adapter: ItemAdapter<BaseItem>) {
    }

    override fun onAdapterDetached(adapter: ItemAdapter<BaseItem>) {
        val viewModel = fragment.viewModel
        fragment.observeResultWithLoading(
            viewModel.createLoadingStateFlow {
                val items =
                    viewModel.fontManager.loadMoreFonts().map { item -> CollageFontRemoteItem(item) }
                Result.Success(items)
            },
            { fragment.fontAdapter?.setItems(emptyList()) },
            { items -> fragment.fontAdapter?.setItems(items) },
            { }
        )
    }
}
