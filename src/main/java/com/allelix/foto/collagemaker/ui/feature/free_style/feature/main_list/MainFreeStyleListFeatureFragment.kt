/*
 * Shows the free style feature list. Once the view exists, it builds a loading state flow owned by
 * its own view model that runs loadMainList. It observes that flow with three handlers and hands
 * this fragment to MainListObserver. itemsHolder and viewCache are public, mutable state that
 * other code can set and read, and viewCache is emptied when the view goes.
 */
package com.allelix.foto.collagemaker.ui.feature.free_style.feature.main_list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.adapter.flex.ItemAdapter
import app.freestyle.list.loadMainList
import app.freestyle.list.MainListObserver
import app.freestyle.list.NoOpBooleanConsumer
import com.allelix.foto.collagemaker.R
import app.freestyle.FreeStyleBaseFragment
import app.adapter.click.CollageFeatureResItem
import app.dialog2.IgnoreThrowableAlt
import data.flow.createLoadingStateFlow
import app.premium.ToolVisibility

class MainFreeStyleListFeatureFragment : FreeStyleBaseFragment(R.layout.fragment_collage_feature_free_style_main_list) {
    override val toolbarState: ToolVisibility
        get() = ToolVisibility.SHOW

    /**
     * Created lazily on first read and scoped to this fragment; here it only owns the list's state
     * flow.
     */
    private val viewModel: MainFreeStyleListFeatureViewModel by viewModels()

    /**
     * Starts as null, and nothing in this class assigns it.
     */
    var itemsHolder: ItemAdapter<CollageFeatureResItem>? = null

    val viewCache = mutableMapOf<Int, View?>()

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
                view,
                savedInstanceState
        )

        val state = createLoadingStateFlow(viewModel) { loadMainList() }
        state.observeResultWithLoading(
                IgnoreThrowableAlt,
                MainListObserver(this),
                NoOpBooleanConsumer
        )
    }

    // The cached views belong to the destroyed view; a view recreated on return from a feature
    // screen looks its recycler up afresh.
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }
}
