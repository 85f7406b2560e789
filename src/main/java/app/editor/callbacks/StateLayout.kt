package app.editor.callbacks

/** Size of the editor canvas in pixels; 0 x 0 until the first layout. */
data class StateLayout(var width: Int = 0, var height: Int = 0)
