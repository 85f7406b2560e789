package mathutils

import util.MathUtil

/** [value] in [min]..[max] as slider progress 0..100 (linear). */
fun scaleValue(value: Float, min: Float, max: Float): Float = MathUtil.rangeToProgress(value, min, max)

/** Slider progress 0..100 back to a value in [min]..[max] (linear). */
fun unscaleValue(progress: Float, min: Float, max: Float): Float = MathUtil.progressToRange(progress, min, max)
