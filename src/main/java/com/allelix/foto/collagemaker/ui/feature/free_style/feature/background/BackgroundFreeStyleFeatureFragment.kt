/*
 * Shows the background feature's tab strip and routes each tab to its page in a nested navigation
 * host. On view creation a loading flow yields every BackgroundType. Once it succeeds, showTabs
 * builds the tab adapter, preselects the colors tab and attaches the adapter to the recycler view.
 * A tab click maps its type to a navigation action in the nested host, then marks that tab
 * selected. The done button pops back out of the feature.
 */
package com.allelix.foto.collagemaker.ui.feature.free_style.feature.background

import app.adapter.flex.ItemAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.freestyle.FreeStyleBaseFragment
import app.collage.data.BackgroundType
import com.allelix.foto.collagemaker.R
import app.adapter.click.TabItem
import kotlinx.android.synthetic.main.fragment_collage_feature_free_style_background_group.*
import androidx.recyclerview.widget.RecyclerView
import app.listener2.ItemClickListener
import data.flow.Result
import data.flow.createLoadingStateFlow
import editor.callbacks.FragmentNav
import editor.callbacks.findNavControllerInFragment
import editor.callbacks.safeNavigate

class BackgroundFreeStyleFeatureFragment: FreeStyleBaseFragment(R.layout.fragment_collage_feature_free_style_background_group) {

    /**
     * Assigned only in showTabs, so reading it before the types flow succeeds throws.
     */
    internal lateinit var stateHolder: ItemAdapter<TabItem>

    private val viewModel by viewModels<BackgroundFeatureViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.createLoadingStateFlow { Result.Success(BackgroundType.values().toList()) }.observeResult({}) { types: List<BackgroundType> ->
            showTabs(types)
        }

        buttonBgDone.setOnClickListener {
            exitToRoot()
        }
    }

    /** One tab per background type; a tab opens its page in the nested background host. */
    private fun showTabs(types: List<BackgroundType>) {
        stateHolder = ItemAdapter(types.map { TabItem(it) }.toMutableList(), 2).apply {
            selectionMode = 1
            setItemClickListener(object : ItemClickListener {
                override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
                    // getOrNull keeps an out-of-range position from throwing; a null or unmatched
                    // type returns false without navigating or selecting.
                    val resId = when (types.getOrNull(position)) {
                        BackgroundType.COLORS -> R.id.toBgColors
                        BackgroundType.PATTERN -> R.id.toBgPattern
                        BackgroundType.BLUR -> R.id.toBgBlur
                        BackgroundType.GRADIENT -> R.id.toBgGradient
                        else -> return false
                    }
                    findNavControllerInFragment(this@BackgroundFreeStyleFeatureFragment, R.id.nav_feature_sub_background)
                        .safeNavigate(resId)
                    // Selection follows navigation, so only a click that navigated highlights its
                    // tab; the listener returns false on every path.
                    stateHolder.select(position)
                    return false
                }
            })
        }
        // Preselects the colors tab; indexOf gives -1 if the list lacks that type.
        stateHolder.select(types.indexOf(BackgroundType.COLORS))
        requireView().findViewById<RecyclerView>(R.id.recyclerViewBackgroundTabs)!!.adapter = stateHolder
    }

    /** Runs [action] after the interstitial (or at once when none shows). */
    fun performAction(action: () -> Unit) = showAdThen(action)

    /** Closes the background feature, back to the feature list. */
    private fun exitToRoot() {
        FragmentNav.popBack(this)
    }

    companion object {
        const val ZERO_INDEX = 0
    }
}
