package layers

import android.net.Uri
import app.editor.effects.Background
import app.layers.BackdropLoader
import app.model2.Backdrop
import app.util.StreamUtil
import core.AppContextHolder
import java.io.File
import java.util.concurrent.Callable

/**
 * Loads the editor's background for a backdrop (kind 1: a new editor session), see
 * [BackdropLoader]: an image is decoded from its path, a colour becomes a colour background.
 * A picked gallery image (content uri) is first copied into the session's working folder
 * temp_background_for_edit (cleared before each new session), so the background keeps a file
 * path, as the crop and the saved project read it.
 */
class BackdropFunction(val backdrop: Backdrop, val kind: Int) : Callable<Background> {
    override fun call(): Background = BackdropLoader(editableCopy(backdrop)).load()

    private fun editableCopy(backdrop: Backdrop): Backdrop {
        if (backdrop !is Backdrop.Image || !backdrop.path.startsWith("content:")) return backdrop
        val context = AppContextHolder.context
        val file = File(File(context.filesDir, "temp_background_for_edit"), "background_${System.currentTimeMillis()}")
        val input = context.contentResolver.openInputStream(Uri.parse(backdrop.path)) ?: return backdrop
        return if (StreamUtil.copyToFile(input, file)) Backdrop.Image(file.path) else backdrop
    }
}
