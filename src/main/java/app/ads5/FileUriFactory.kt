/*
 * Builds a Uri by copying the named file into the media store. The destination is a fresh picture
 * path that the CollageFileStore creates for the given extensions value.
 */
package app.ads5

import android.content.Context
import android.net.Uri
import app.collage2.CollageFileStore
import app.sheet.UriBuilder
import app.util.AppUtils

class FileUriFactory(val context: Context, val configProvider: CollageFileStore) :
    UriBuilder {
    override fun buildUri(fileName: String, extensions: String, mimeType: String): Uri {
        return AppUtils.defaultInstance.copyToMediaStore(
            context, fileName,
            configProvider.newPicturePath(extensions)
        )
    }
}
