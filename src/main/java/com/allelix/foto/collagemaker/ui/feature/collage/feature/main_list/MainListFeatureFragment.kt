/*
 * Shows the main feature list with the toolbar visible. The list loads through
 * MainListLoadCoroutine in a loading-state flow, errors are ignored, and MainListLoadedHandler
 * receives the result. Adding an image takes two chained activity results. Code 112, a picked
 * image, launches the crop activity, which writes to a cache file and answers with code 111. Code
 * 111 then runs PrepareImageCoroutine on the cropped path and passes its result to
 * MainListSubmitHandler.
 */
package com.allelix.foto.collagemaker.ui.feature.collage.feature.main_list

import app.adapter.flex.ItemAdapter
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.collage3.StateFragment
import com.allelix.foto.collagemaker.R
import com.elvalia.croppylib.main.DradavexActivity
import dradavex.CropRequest
import app.dialog2.IgnoreThrowable
import data.flow.createLoadingStateFlow
import app.adapter.click.CollageFeatureItem
import java.io.File
import mainlist.MainListLoadCoroutine
import mainlist.MainListLoadedHandler
import mainlist.MainListSubmitHandler
import mainlist.PrepareImageCoroutine
import app.premium.ToolVisibility

class MainListFeatureFragment : StateFragment(R.layout.fragment_collage_feature_main_list) {
    val featureViewModel: MainListFeatureViewModel by viewModels()
    /**
     * This class never assigns it; onResume skips the refresh while it is null.
     */
    var adapter: ItemAdapter<CollageFeatureItem>? = null

    override fun getToolbarMode() = ToolVisibility.SHOW

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = featureViewModel
        observeResult(
                createLoadingStateFlow(viewModel) { MainListLoadCoroutine().invokeSuspend() },
                IgnoreThrowable.INSTANCE,
                MainListLoadedHandler(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results for either request code are dropped here.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // Result of the cropper
            111 -> {
                featureViewModel.run {
                    // A missing intent, URI or path gives a blank string, and the blank check
                    // below then skips all work.
                    val filePath = data?.data?.path.orEmpty()
                    if (filePath.isNotBlank()) {
                        observeResult(
                                createLoadingStateFlow(this) { PrepareImageCoroutine(this,
                                        filePath).invokeSuspend() },
                                IgnoreThrowable.INSTANCE,
                                MainListSubmitHandler(this@MainListFeatureFragment))
                    }
                }
            }
            // Picked image, opened in the cropper
            112 -> {
                // Without a URI there is nothing to crop, so no crop activity is started.
                if (null == data?.data) return
                val uri = data.data
                // Every crop uses the same cache file name, so each crop replaces the previous
                // output.
                val selectedFile = File(featureViewModel.fileManager.context.cacheDir, "temp_image_crop")
                val options =
                        CropRequest(
                                uri as Uri,
                                Uri.fromFile(selectedFile),
                                111)
                val cropIntent = Intent(requireContext(), DradavexActivity::class.java)
                val extras = Bundle()
                // The request reaches the crop activity as a parcelable extra under this key.
                extras.putParcelable("KEY_CROP_REQUEST", options)
                cropIntent.putExtras(extras)
                startActivityForResult(cropIntent, options.requestCode)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebinds every row each time the screen resumes, for example after returning from the
        // crop activity.
        adapter?.notifyDataSetChanged()
    }

    /**
     * The controller of the nav host [viewId] on this screen: the list itself sits inside
     * nav_feature_collage, so the host is looked up in the activity's views, not in the list's.
     */
    fun findNavController(viewId: Int): androidx.navigation.NavController =
        androidx.navigation.Navigation.findNavController(requireActivity(), viewId)
}
