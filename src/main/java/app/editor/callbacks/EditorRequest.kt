/*
 * Closed set of parcelable editor requests: new background, existing project, edit with a file to
 * save into, or reset; sealed, so a when over them can be exhaustive.
 */
package app.editor.callbacks

import android.os.Parcelable
import app.model.PhotoProject
import app.model2.Backdrop
import kotlinx.parcelize.Parcelize
import java.io.File

sealed class EditorRequest : Parcelable {

    @Parcelize
    data class NewBackgroundRequest(
        val backgroundType: Backdrop,
    ) : EditorRequest()

    @Parcelize
    data class NewFromProjectRequest(
        val project: PhotoProject,
    ) : EditorRequest()

    @Parcelize
    data class EditResultRequest(
        val backgroundType: Backdrop,
        val targetSaveFile: File,
    ) : EditorRequest()

    @Parcelize
    object ResetRequest : EditorRequest()
}
