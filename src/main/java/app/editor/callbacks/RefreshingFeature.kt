/*
 * Pairs an action id with an optional bundle of arguments.
 */
package app.editor.callbacks

import android.os.Bundle

data class RefreshingFeature(val actionId: Int, val data: Bundle?)
