/*
 * An AppCompatEditText with no added behavior, offering only the two-argument constructor.
 */
package com.albevio.piceditor.photoeffect.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class IEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs)
