/*
 * Shows the pip main list screen. When its view is created, it builds a loading-state flow that
 * runs getMainList under the view model. Results go to a PipListUpdateAction bound to this
 * fragment, with IgnoreThrowableAlt and NoOpBooleanAction as the other two handlers.
 */
package com.allelix.foto.collagemaker.ui.feature.pip.feature.main_list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import app.adapter.click.CollageFeatureTextItem
import app.adapter.flex.ItemAdapter
import app.pip.callbacks.PipBaseFragment
import app.premium.ToolVisibility
import com.allelix.foto.collagemaker.R
import data.flow.createLoadingStateFlow
import app.dialog2.IgnoreThrowableAlt
import editor.callbacks.findNavControllerInFragment
import pip.list.getMainList
import pip.list.NoOpBooleanAction
import pip.list.PipListUpdateAction

class PipListFeatureFragment : PipBaseFragment(R.layout.fragment_collage_feature_pip_main_list) {

    override val toolbarMode: ToolVisibility get() = ToolVisibility.SHOW

    /**
     * Keyed by view id and tied to one view hierarchy, so onDestroyView clears it rather than
     * keeping views from a destroyed view.
     */
    private val viewCache = LinkedHashMap<Int, View>()

    val viewModel: PipListFeatureViewModel by viewModels()

    lateinit var adapter: ItemAdapter<CollageFeatureTextItem>

    companion object {
        // Looks up the controller for the nav_feature_pip id inside the given fragment.
        @JvmStatic
        fun findNavController(fragment: PipListFeatureFragment): NavController {
            return findNavControllerInFragment(fragment, R.id.nav_feature_pip)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?){
        super.onViewCreated(view, savedInstanceState)

        val stateFlow = createLoadingStateFlow(viewModel) { getMainList() }

        val updateAction = PipListUpdateAction(this)
        stateFlow.observeResultWithLoading(IgnoreThrowableAlt, updateAction, NoOpBooleanAction)
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
