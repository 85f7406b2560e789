/*
 * Implements the colour listener and ignores every colour it receives.
 */
package app.collage.sizepicker

class NoOpColorListener : com.skydoves.colorpickerview.listeners.ColorListener {
    override fun onColorSelected(color: Int, fromUser: Boolean) {
        // No-op
    }
}
