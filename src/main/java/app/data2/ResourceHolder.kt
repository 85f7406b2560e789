package app.data2

import android.content.Context
import app.collage2.CollageFileStore

class ResourceHolder(
    private val context: Context, private val fileStore: CollageFileStore
)
