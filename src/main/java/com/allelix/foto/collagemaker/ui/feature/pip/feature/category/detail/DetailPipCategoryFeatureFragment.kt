package com.allelix.foto.collagemaker.ui.feature.pip.feature.category.detail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.pip.callbacks.PipNetworkFragment
import androidx.core.os.bundleOf
import app.pip.callbacks.PipMaskSource
import app.preview.PreviewImagesResult
import editor.callbacks.safeNavigate
import pip.layout.getCategoryItems
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.R.id as ViewIds
import dagger.hilt.android.AndroidEntryPoint
import data.flow.createLoadingStateFlow
import app.adapter.click.BaseItem
import app.adapter.click.DetailPipCategoryItem
import app.collage.data.MaskData
import editor.callbacks.findNavControllerInFragment
import pickimage.PickConfig
import editor.callbacks.FragmentNav

/**
 * Lists the layouts of one PiP category. Picking one opens the image picker, and the images it
 * returns are passed on to the PiP edit screen.
 */
@AndroidEntryPoint
class DetailPipCategoryFeatureFragment : PipNetworkFragment(R.layout.fragment_collage_feature_detail_category) {

    private val categoryViewModel by viewModels<DetailPipCategoryFeatureViewModel>()
    var adapter: ItemAdapter<BaseItem>? = null

    /** Views of the layout grid, looked up once per view. */
    val viewCache = mutableMapOf<Int, View>()

    /** The screen's view model, as the click and unlock handlers read it. */
    val detailViewModel: DetailPipCategoryFeatureViewModel
        get() = categoryViewModel

    /** Opens image picking for [item] (see the companion's navigateToPickImages). */
    fun navigateToPickImages(item: DetailPipCategoryItem) = Companion.navigateToPickImages(this, item)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The category index arrives under "extrasTransitionData". With no arguments it falls back
        // to DEFAULT_INDEX, and Bundle.getInt also yields 0 when the key is missing.
        categoryViewModel.selectedIndex = arguments?.getInt("extrasTransitionData") ?: DEFAULT_INDEX
        // After the process is killed with the picker open, the new view model gets back the
        // layout picked before, which onSaveInstanceState kept.
        savedInstanceState?.getParcelable<MaskData>("selectedLayout")?.let { categoryViewModel.selectedLayout = it }

        val model = categoryViewModel
        model.createLoadingStateFlow {
                // Reads the index assigned just above, so that assignment has to stay first.
                model.pipLayoutRepository.getCategoryItems(model.selectedIndex)
            }.observeResultWithLoading(
            { },
            { items: List<BaseItem> ->
                val itemAdapter = ItemAdapter(items, 1)
                itemAdapter.setOnItemClickListener { _, _, item, _ ->
                    if (item is DetailPipCategoryItem) navigateToPickImages(this, item)
                }
                adapter = itemAdapter
                requireView().findViewById<RecyclerView>(ViewIds.recyclerViewDetailCategoryPip)!!.adapter = itemAdapter
            },
            { }
        )

        // Fires when the picker returns a result under the key that navigateToPickImages gave it.
        // The picked images go to the pip screen with the chosen layout.
        FragmentNav.getResult<PreviewImagesResult>(this, "result_pick_images_pip")
            ?.observe(viewLifecycleOwner) { result ->
                // The stored result is cleared first, so it is used once.
                FragmentNav.clearResult(this, "result_pick_images_pip")
                if (result.itemsUriString.isNotEmpty()) {
                    val controller = findNavControllerInFragment(this)
                    val addPhotosArgs = bundleOf(
                        "extrasTransitionData" to PipMaskSource.New(categoryViewModel.selectedLayout, result.itemsUriString)
                    )
                    controller.safeNavigate(ViewIds.toPip, addPhotosArgs)
                }
            }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        categoryViewModel.currentLayout?.let { outState.putParcelable("selectedLayout", it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun navigateToPickImages(fragment: DetailPipCategoryFeatureFragment, item: DetailPipCategoryItem) {
            // Ignores clicks that arrive once the fragment is detached or has no view, so no
            // navigation starts from a dead screen.
            if (!fragment.isDetached && fragment.view != null) {
                val model = fragment.categoryViewModel
                // Kept on the view model so the choice outlives this click. The layout's frame
                // count is passed twice, and the result key must match the one observed in
                // onViewCreated.
                model.selectedLayout = item.data
                val controller = findNavControllerInFragment(fragment)
                val args = bundleOf(
                    "extrasTransitionData" to PickConfig.PickOptions(
                        fragment.categoryViewModel.selectedLayout.mask.size,
                        fragment.categoryViewModel.selectedLayout.mask.size,
                        emptyList(),
                        "result_pick_images_pip",
                        false,
                        1
                    )
                )
                controller.safeNavigate(ViewIds.toPickImages, args)
            }
        }
    }
}
