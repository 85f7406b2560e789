/*
 * Shows a tab layout with normal and glitch filter tabs. Tabs are added in setupViews and the
 * selection listener in onViewCreatedExtra. Each selection puts a new BackgroundFilterFragment
 * into the child container flGroup, passing the chosen FilterType's ordinal under
 * "extrasTransitionData".
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.background.filter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.common.viewmodel.EmptyViewModel
import app.editor.ui.BaseEditorFragment
import app.model2.FilterType
import backgroundfilter.BackgroundFilterFragment
import com.allelix.foto.collagemaker.R
import com.google.android.material.tabs.TabLayout
import com.albevio.piceditor.photoeffect.view.ITabLayout

class BackgroundFilterFragmentEditor :BaseEditorFragment<EmptyViewModel>(R.layout.fragment_feature_background_filter, EmptyViewModel::class.java){

	override fun setupViews(savedInstanceState: Bundle?) {
		val tabLayout = requireView().findViewById<ITabLayout>(R.id.tabLayout)!!
		tabLayout.addTabs(
			*arrayOf(
				getString(R.string.filter_normal),
				getString(R.string.filter_glitch)
			)
		)
	}


	override fun onViewCreatedExtra() {
		val tabLayout = requireView().findViewById<ITabLayout>(R.id.tabLayout)!!
		tabLayout.setOnTabSelectedListener(object: ITabLayout.TabSelectedAdapter() {
			override fun onTabSelected(tab: TabLayout.Tab?) {
				// The tab position indexes FilterType.values() directly, so tab order must follow
				// enum declaration order; a null tab falls back to position 0.
				val type = FilterType.values()[tab?.position ?: 0]
				// A new fragment is built on every selection, so reselecting a tab discards the
				// previous child's state.
				val fragment: Fragment = BackgroundFilterFragment()
				val bundle = Bundle()
				bundle.putInt("extrasTransitionData", type.ordinal)
				fragment.arguments = bundle
				childFragmentManager.commit {
					replace(R.id.flGroup, fragment)
					setCustomAnimations(
						R.anim.slide_bottom_to_top, R.anim.slide_top_to_bottom, 0, 0
					)
				}
			}
		})
	}
}
