package results

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.preview.PreviewImagesResult
import com.allelix.foto.collagemaker.ui.feature.pick_image.PickImageFragment
import com.allelix.foto.collagemaker.ui.feature.preview.PreviewImagesActivity
import editor.callbacks.FragmentNav

/**
 * Result of PreviewImagesActivity opened by the picker: on OK the previewed images go to the
 * caller under the pick's result key and the picker closes.
 */
class ImageResultCallback(private val fragment: PickImageFragment) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val data = result.data?.getParcelableExtra<PreviewImagesResult>(PreviewImagesActivity.EXTRAS_TRANSITION_DATA)
            ?: return
        FragmentNav.sendResult(fragment, data, fragment.viewModel.requireConfig().resultKey)
        FragmentNav.popBack(fragment)
    }
}
