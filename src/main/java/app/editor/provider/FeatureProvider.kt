/*
 * Value holder with public JVM fields: an action id, optional data and two flags.
 */
package app.editor.provider

import android.os.Bundle

data class FeatureProvider (@JvmField val action: Int,@JvmField val data: Bundle?, @JvmField val clearBackStack: Boolean, @JvmField val refreshDataIfExists: Boolean)
