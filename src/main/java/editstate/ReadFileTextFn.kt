package editstate

import androidx.activity.q
import java.io.File
import java.io.FileInputStream

object ReadFileTextFn : (File) -> String {
    /**
     * A missing file reads as an empty string instead of throwing.
     */
    override fun invoke(file: File): String = if (file.exists()) {
        q.v(FileInputStream(file))
    } else {
        ""
    }
}
