package app.editor.panel

import androidx.fragment.app.Fragment

/**
 * Base of the editor's option panels. Its companion is touched by the panels' error handler
 * (app.editor.callbacks.ErrorHandler kind 2, which drops the error).
 */
abstract class PanelFragment : Fragment() {

    companion object {
        /** The companion as the Java error handler reads it (`PanelFragment.companion`). */
        @JvmField
        val companion: Companion = this
    }
}
