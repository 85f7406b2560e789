package offline

/**
 * Texts and timing of the offline dialog: [title] and [message] replace the layout's texts when
 * set, and "Later" becomes available after [countdownMillis].
 */
data class OfflineConfig(
    val title: String? = null,
    val message: String? = null,
    val countdownMillis: Long = 5000L,
)
