package limits

/** Bounds of the editor's effect sliders. */
object EditorLimits {
    /** Largest shadow blur radius (the shadow slider's 100). */
    const val MAX_BLUR = 25f
}
