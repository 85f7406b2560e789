package app.collage.sizepicker

/**
 * Color listener whose callback does nothing.
 */
class NoOpColorListener : fg.a_2 {
    override fun a() {
        // No-op
    }
}
