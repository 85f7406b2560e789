package dradavex

import android.net.Uri

/** Where the cropped bitmap is written: a file:// uri. */
data class SaveSource(val uri: Uri)
