/*
 * Snackbar content. The action label defaults to the string resource change, which is read at
 * construction.
 */
package app.model

import core.AppContextHolder
import com.allelix.foto.collagemaker.R

data class SnackBarData(
    val message: String,
    val actionText: String = AppContextHolder.context.getString(R.string.change),
    val action: (() -> Unit)? = null
)
