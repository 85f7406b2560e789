package app.editor.provider

import android.os.Bundle

/**
 * Bundle does not override equals, so data compares by reference in equals.
 */
data class FeatureProvider (val action: Int,val data: Bundle?, val clearBackStack: Boolean, val refreshDataIfExists: Boolean)
