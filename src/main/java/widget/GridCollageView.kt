package widget

import android.content.Context
import android.util.AttributeSet
import core.BaseCollage

/** Collage view for grid (line-cut) layouts. */
class GridCollageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseCollage(context, attrs)
