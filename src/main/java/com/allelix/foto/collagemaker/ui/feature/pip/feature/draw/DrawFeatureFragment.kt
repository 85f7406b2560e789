/*
 * Runs the pip editor's drawing screen: a ViewPager2 with tabs holds the draw features, and
 * selecting a page applies that feature and hands its style to the shared pipViewModel. The view
 * model's isDrawing flag and background mode follow the view's life. Both are set when the view is
 * created or the fragment resumes, and both are reset when the view is destroyed. Undo and redo
 * are passed straight to the view model.
 */
package com.allelix.foto.collagemaker.ui.feature.pip.feature.draw

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.pip.callbacks.PipBaseFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.R.id as ViewIds
import dagger.hilt.android.AndroidEntryPoint
import app.velvetec.FeatureStyleFactory
import app.velvetec.VelveTecAdapter
import app.collage.data.EditMode
import editor.callbacks.FragmentNav
import app.background.ActionClickListener

@AndroidEntryPoint
class DrawFeatureFragment : PipBaseFragment(R.layout.fragment_draw_feature) {

    private var undoButton: MaterialButton? = null
    private var redoButton: MaterialButton? = null

    override fun onDestroyView() {
        pipViewModel.isDrawing.value = false
        // This pairs with the registration at the end of onViewCreated.
        requireView().findViewById<ViewPager2>(ViewIds.viewPager)!!.unregisterOnPageChangeCallback(pageChangeListener)
        pipViewModel.changeBackground(EditMode.NONE)
        // Dropping the button references keeps the fragment from holding views after its own view
        // is gone.
        undoButton = null
        redoButton = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // This is applied again on every resume, not only once when the view is created.
        pipViewModel.changeBackground(EditMode.DRAW)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The undo and redo buttons come from a view outside this layout. When that view is
        // absent, they stay null and the null-safe calls below skip wiring them.
        val undoRedoView = findSubFeatureView()
        if (undoRedoView != null) {
            undoButton = undoRedoView.getButtonDrawUndo()
            redoButton = undoRedoView.getButtonDrawRedo()
        }

        pipViewModel.isDrawing.value = true
        requireView().findViewById<MaterialButton>(ViewIds.buttonDone)!!.setOnClickListener(ActionClickListener(this, 7))
        requireView().findViewById<MaterialButton>(ViewIds.buttonClose)!!.setOnClickListener { FragmentNav.navigateBack(this) }
        redoButton?.setOnClickListener { pipViewModel.redo() }
        undoButton?.setOnClickListener { pipViewModel.undo() }

        val adapter = VelveTecAdapter(this)
        val viewPager = requireView().findViewById<ViewPager2>(ViewIds.viewPager)!!
        viewPager.setAdapter(adapter)

        val tabLayout = requireView().findViewById<TabLayout>(ViewIds.tabLayout)!!
        val viewPager2 = requireView().findViewById<ViewPager2>(ViewIds.viewPager)!!
        // Tab titles come from the same adapter as the pages, so tab and page positions match.
        TabLayoutMediator(tabLayout, viewPager2) { tab, position -> adapter.configureTab(tab, position) }.attach()

        // This reopens the tab stored in stepIndex, without animation.
        viewPager.setCurrentItem(pipViewModel.stepIndex, false)
        viewPager.registerOnPageChangeCallback(pageChangeListener)
    }

    /**
     * The listener is a single field instance, so the object registered in onViewCreated is the
     * same one unregistered in onDestroyView.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val adapter = requireView().findViewById<ViewPager2>(ViewIds.viewPager)!!.adapter as VelveTecAdapter
            val step = adapter.features[requireView().findViewById<ViewPager2>(ViewIds.viewPager)!!.currentItem]

            // stepIndex is stored so that the next onViewCreated can reopen this tab.
            pipViewModel.stepIndex = position
            pipViewModel.applyFeature(step)

            // Cập nhật dữ liệu vẽ, tái sử dụng nếu đã tồn tại
            pipViewModel.editorState.drawStates().getOrPut(step) {
                // A style is built only the first time a step is shown, with the 20.0f argument.
                // It is then kept in drawStates, so later visits to that step get the same object
                // back with its changes.
                FeatureStyleFactory.createFeatureStyle(requireContext(), step, 20.0f)
            }.also(pipViewModel::setDrawData)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
