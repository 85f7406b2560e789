/*
 * A plain AppCompatSeekBar subclass that adds no behavior of its own.
 */
package com.albevio.piceditor.photoeffect.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

class ISeekBar(context: Context, attrs: AttributeSet?) : AppCompatSeekBar(context, attrs) {

}
