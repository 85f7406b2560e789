package app.editor.callbacks

import android.os.Parcelable
import app.model.PhotoProject
import app.model2.Backdrop
import kotlinx.parcelize.Parcelize
import java.io.File

sealed class EditorRequest : Parcelable {

    @Parcelize
    data class NewBackground(
        val backgroundType: Backdrop,
    ) : EditorRequest()

    @Parcelize
    data class NewFromProject(
        val project: PhotoProject,
    ) : EditorRequest()

    @Parcelize
    data class EditResult(
        val backgroundType: Backdrop,
        val targetSaveFile: File,
    ) : EditorRequest()

    @Parcelize
    object ResetRequest : EditorRequest()
}
