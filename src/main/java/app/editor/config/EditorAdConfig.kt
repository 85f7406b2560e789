package app.editor.config

import app.json.FieldKey

/**
 * Interval in milliseconds, read from the "i_interval_mils" key; defaults to 60 000 ms (one
 * minute).
 */
data class EditorAdConfig(
    @FieldKey("i_interval_mils")
    val iIntervalMs: Long = 60_000L
)
