/*
 * Builds the pick screen's gallery list. On first use it fills the repository's image cache from
 * MediaStore, newest first. It then wraps each cached image in a SelectedGalleryItem whose count
 * says how often that image is already among the config's currentSelected paths.
 */
package pickimage

import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import app.adapter.click.BaseItem
import app.adapter.click.SelectedGalleryItem
import app.collage.data.UriItem
import app.data2.context
import app.data2.images
import com.allelix.foto.collagemaker.ui.feature.pick_image.PickImageViewModel
import data.flow.Result

suspend fun PickImageViewModel.queryGalleryImages(): Result<List<BaseItem>> {
    val repository = this.galleryRepository
    // The gallery is queried only once and then served from the repository's cache
    if (repository.images.isEmpty()) {
        // A null cursor or zero rows leave the cache empty, so the next call queries again and
        // returns an empty Success.
        repository.context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf("_id", "date_added", "bucket_display_name"),
            null,
            null,
            "date_added desc"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val id = cursor.getLong(0)
                val bucketName: String = cursor.getString(2) ?: ""
                val contentUri: Uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
                repository.images.add(UriItem(contentUri.toString(), "", bucketName))
            }
        }
    }
    // Duplicates are counted: with currentSelected [a, b, a], the item for a gets count 2 and the
    // item for b gets 1.
    val items = repository.images
        .map { item ->
            SelectedGalleryItem(
                item,
                requireConfig().currentSelected.count { previewGalleryItem ->
                    previewGalleryItem == item.uriString
                }
            )
        }
    val result = ArrayList<BaseItem>()
    result.addAll(items)
    return Result.Success(result)
}
