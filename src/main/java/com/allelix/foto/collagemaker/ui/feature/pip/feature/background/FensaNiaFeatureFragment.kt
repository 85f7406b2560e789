/*
 * Shows the pip background tab group. When the view is created it starts a loading flow on its own
 * view model that runs LoadBackgroundTabsCoroutine, and BackgroundTabsListCallback gets the result
 * along with this fragment. Failures go to IgnoreThrowable. The done button pops this fragment off
 * the navigation stack.
 */
package com.allelix.foto.collagemaker.ui.feature.pip.feature.background

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import com.allelix.foto.collagemaker.R

import app.adapter.click.TabItem
import app.adapter.flex.ItemAdapter
import app.fensania.BackgroundTabsListCallback
import app.fensania.LoadBackgroundTabsCoroutine
import app.dialog2.IgnoreThrowable
import app.pip.callbacks.PipBaseFragment
import editor.callbacks.FragmentNav

import data.flow.createLoadingStateFlow

import kotlinx.android.synthetic.main.fragment_collage_feature_pip_background_group.*

class FensaNiaFeatureFragment :
    PipBaseFragment(R.layout.fragment_collage_feature_pip_background_group) {

    private val viewModel: FensaNiaFeatureViewModel by viewModels()

    // This class never assigns it, so reading it before some other code sets it throws
    // UninitializedPropertyAccessException.
    lateinit var stateHolder: ItemAdapter<TabItem>

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        createLoadingStateFlow(viewModel, LoadBackgroundTabsCoroutine())
            .observeResult(IgnoreThrowable, BackgroundTabsListCallback(this))
        buttonBgDone.setOnClickListener { FragmentNav.popBack(this) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Looks only inside the current root view, so it returns null before the view exists or after
    // it is destroyed.
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
