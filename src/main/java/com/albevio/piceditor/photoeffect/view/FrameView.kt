/*
 * Shows a frame drawable stretched with FIT_XY to fill the whole view, so the frame takes the
 * view's aspect ratio; passing null clears it.
 */
package com.albevio.piceditor.photoeffect.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

class FrameView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs, 0) {

     init{
        scaleType = ImageView.ScaleType.FIT_XY
     }

    fun setFrame(drawable: Drawable?){
          setImageDrawable(drawable)
    }
}
