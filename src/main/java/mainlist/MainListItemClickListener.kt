/*
 * Routes taps on the main collage feature list. Each tap runs inside showAdThen and looks up the
 * tapped item's feature. ADD_PHOTO asks for a storage permission and picks an image if granted.
 * STICKER and BACKGROUND navigate on the collage feature host, and TEXT_STICKER adds a blank text
 * sticker directly. LAYOUT, BORDER and RATIO stay selected while their screen opens. Any other
 * feature clears the selection.
 */
package mainlist

import android.os.Build
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.adapter.flex.ItemAdapter
import app.collage.data.CollageFeature
import app.listener2.ItemClickListener
import editor.callbacks.findNavController
import editor.callbacks.safeNavigate
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.collage.feature.main_list.MainListFeatureFragment
import media.PickFileAction
import app.permission.PermissionRequest
import sticker.result.TextStickerResult

internal class MainListItemClickListener(
  private val fragment: MainListFeatureFragment
) : ItemClickListener {

  override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
    fragment.showAdThen {
      // This is null when there is no adapter or no item at the position, and null then reaches
      // the clearSelection path.
      val featureItem = fragment.adapter?.getItemOrNull(position)?.feature
      when (featureItem) {
        CollageFeature.ADD_PHOTO -> {
          val pickFileAction = PickFileAction(fragment, REQUEST_PICK_IMAGE)
          val permissionRequest = PermissionRequest(fragment, null)
          // Android 13 (API 33) replaced storage access with a media-specific permission
          val permissions = if (Build.VERSION.SDK_INT >= 33) {
            arrayOf("android.permission.READ_MEDIA_IMAGES")
          } else {
            arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")
          }
          permissionRequest.permissions(*permissions)
          // PickFileAction runs only on grant and carries request code 112.
          permissionRequest.onGranted = pickFileAction
          permissionRequest.onDenied = ListIgnoreAction
          permissionRequest.request()
        }
        CollageFeature.STICKER -> {
          fragment.findNavController(R.id.nav_feature_collage).safeNavigate(R.id.toStickerFeature)
        }
        CollageFeature.TEXT_STICKER -> {
          // No navigation happens here; the sticker goes straight into the view model.
          fragment.getViewModel().addSticker(TextStickerResult())
        }
        CollageFeature.BACKGROUND -> {
          fragment.findNavController(R.id.nav_feature_collage)
              .safeNavigate(R.id.toBackgroundFeature)
        }
        else -> {
          // Remaining features open their own screen and keep the item selected
          val destination = when (featureItem) {
            CollageFeature.LAYOUT -> R.id.toLayoutFeature
            CollageFeature.BORDER -> R.id.toBorderFeature
            CollageFeature.RATIO -> R.id.toRatioFeature
            else -> {
              fragment.adapter?.clearSelection()
              // This leaves only the showAdThen block, skipping the select and navigate calls
              // below.
              return@showAdThen
            }
          }
          fragment.adapter?.select(position)
          // Unlike the STICKER and BACKGROUND branches, this uses the fragment's own
          // NavHostFragment controller.
          NavHostFragment.findNavController(fragment).safeNavigate(destination)
        }
      }
    }
    // The method returns false in every case, whatever branch runs.
    return false
  }

  companion object {
    private const val REQUEST_PICK_IMAGE = 112
  }
}
