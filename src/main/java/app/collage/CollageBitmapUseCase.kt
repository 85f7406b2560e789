package app.collage

import android.content.Context

/**
 * Gives the collage piece decoder its context (display metrics and content resolver).
 */
class CollageBitmapUseCase(val context: Context)
