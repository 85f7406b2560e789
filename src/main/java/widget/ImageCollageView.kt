package widget

import android.content.Context
import android.util.AttributeSet
import core.BaseCollage

/** Collage view for image (mask/polygon) layouts. */
class ImageCollageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseCollage(context, attrs)
