package imageeditor

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The image editor screen's contract: its result is the edited image's file. */
object ImageEditorContract {

    @Parcelize
    data class Result(val imageFilePath: String) : Parcelable
}
