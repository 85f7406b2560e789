/*
 * Loads extra fonts into the fragment's adapter when an adapter is detached, and does nothing on
 * attach.
 */
package freestyle.textfonts

import app.adapter.flex.ItemAdapter
import app.listener2.AdapterAttachListener
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.text.fonts.FreeStyleTextFontsFragment
import data.flow.createLoadingStateFlow

internal class FontAdapterListener(private val fragment: FreeStyleTextFontsFragment) :
    AdapterAttachListener {

  override fun onAdapterAttached(adapter: ItemAdapter<*>) {
  }

  override fun onAdapterDetached(adapter: ItemAdapter<*>) {
    with(fragment) {
      // The first callback clears the list by submitting an empty list, the second submits the
      // loaded fonts, and the Boolean callback does nothing.
      fragment.viewModel.run { createLoadingStateFlow { freeStyleGetMoreFonts(this@run) } }.observeResultWithLoading(
      { fragment.adapter?.submitItems(emptyList()) }, { fragment.adapter?.submitItems(it) }, BooleanIgnoreAction
    ) }
  }
}
