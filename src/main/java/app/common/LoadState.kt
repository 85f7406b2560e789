package app.common

/**
 * Load state of a panel's data: loading, loaded or failed. The colour panel (DorveRelViewModel)
 * gets Failed when its colour request fails (ResultConsumer case 3).
 */
sealed class LoadState {
    object Loading : LoadState()

    object Loaded : LoadState()

    object Failed : LoadState()
}
