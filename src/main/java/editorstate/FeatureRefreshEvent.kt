package editorstate

import android.os.Bundle

/** New data for the feature panel at [action], sent when that panel is already open. */
data class FeatureRefreshEvent(val action: Int, val data: Bundle?)
