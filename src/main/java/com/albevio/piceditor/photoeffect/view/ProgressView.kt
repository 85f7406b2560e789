/*
 * Inflates the progress layout into itself as its only content.
 */
package com.albevio.piceditor.photoeffect.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.allelix.foto.collagemaker.R

class ProgressView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    init {
        LayoutInflater.from(context)
            .apply {
                inflate(R.layout.layout_progress_view, this@ProgressView, true)
            }
    }
}
