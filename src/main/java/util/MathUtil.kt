package util

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.bumptech.glide.Glide
import java.io.InputStream
import java.io.OutputStream
import kotlin.math.roundToInt

/** Seek bars that map onto a value range run from 0 to this progress. */
private const val MAX_PROGRESS = 100f

/**
 * Small number, size and image helpers shared by the screens.
 *
 * Two families: [clamp] and its synonyms keep a value inside min..max; [progressToValue] /
 * [valueToProgress] and their synonyms ([fromProgress], [mapRange], [toProgress] ...) map a 0..100
 * bar onto min..max and back.
 */
object MathUtil {

    /** [value] kept inside [min]..[max]. */
    @JvmStatic
    fun clamp(value: Float, min: Float, max: Float): Float =
        if (value < min) min else if (value > max) max else value

    @JvmStatic
    fun clamp(value: Int, min: Float, max: Float): Float = clamp(value.toFloat(), min, max)

    @JvmStatic
    fun clampTo(value: Float, min: Float, max: Float): Float = clamp(value, min, max)

    @JvmStatic
    fun clampTo(value: Int, min: Float, max: Float): Float = clamp(value.toFloat(), min, max)

    @JvmStatic
    fun clampProgress(value: Float, min: Float, max: Float): Float = clamp(value, min, max)

    @JvmStatic
    fun clampProgress(value: Int, min: Float, max: Float): Float = clamp(value.toFloat(), min, max)

    @JvmStatic
    fun toProgress(value: Float, min: Float, max: Float): Float = valueToProgress(value, min, max)

    @JvmStatic
    fun toProgress(value: Int, min: Float, max: Float): Float = valueToProgress(value.toFloat(), min, max)

    @JvmStatic
    fun fromProgress(value: Float, min: Float, max: Float): Float = progressToValue(value, min, max)

    @JvmStatic
    fun fromProgress(value: Int, min: Float, max: Float): Float = progressToValue(value, min, max)

    @JvmStatic
    fun mapRange(value: Float, min: Float, max: Float): Float = progressToValue(value, min, max)

    @JvmStatic
    fun mapRange(value: Int, min: Float, max: Float): Float = progressToValue(value, min, max)

    @JvmStatic
    fun mapToRange(value: Float, min: Float, max: Float): Float = progressToValue(value, min, max)

    @JvmStatic
    fun mapToRange(value: Int, min: Float, max: Float): Float = progressToValue(value, min, max)

    @JvmStatic
    fun limit(value: Float, min: Float, max: Float): Float = clamp(value, min, max)

    /** The smaller of [value] and [max]. */
    @JvmStatic
    fun coerceAtMost(value: Int, max: Int): Int = if (value > max) max else value

    /** Indices [start] until [end], end excluded. */
    @JvmStatic
    fun until(start: Int, end: Int): IntRange = start until end

    /** Progress 0..100 onto [min]..[max]: 0 gives min, 100 gives max. */
    @JvmStatic
    fun progressToValue(progress: Float, min: Float, max: Float): Float =
        min + (max - min) * progress / MAX_PROGRESS

    @JvmStatic
    fun progressToValue(progress: Int, min: Float, max: Float): Float =
        progressToValue(progress.toFloat(), min, max)

    /** [value] in [min]..[max] onto progress 0..100; the inverse of [progressToValue]. */
    @JvmStatic
    fun valueToProgress(value: Float, min: Float, max: Float): Float =
        (value - min) * MAX_PROGRESS / (max - min)

    @JvmStatic
    fun progressToRange(progress: Int, min: Float, max: Float): Float = progressToValue(progress, min, max)

    @JvmStatic
    fun progressToRange(progress: Float, min: Float, max: Float): Float = progressToValue(progress, min, max)

    @JvmStatic
    fun rangeToProgress(value: Float, min: Float, max: Float): Float = valueToProgress(value, min, max)

    @JvmStatic
    fun map(value: Float, min: Float, max: Float): Float = valueToProgress(value, min, max)

    /** Rounded to the nearest Int. */
    @JvmStatic
    fun toInt(value: Float): Int = value.roundToInt()

    /** [dp] in pixels on the context's display, truncated. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()

    /**
     * Loads [source] (path or file/asset uri string, Uri, File, bytes, drawable id...) into
     * [imageView]. A width or height of -1 loads the image at its own size.
     */
    @JvmStatic
    fun loadImage(imageView: ImageView, source: Any?, width: Int, height: Int) {
        var request = Glide.with(imageView).load(source)
        if (width > 0 && height > 0) request = request.override(width, height)
        request.into(imageView)
    }

    /** The intro binder's call: loads [source] as [loadImage] does. */
    @JvmStatic
    fun setViewSize(imageView: ImageView, source: Any?, width: Int, height: Int) =
        loadImage(imageView, source, width, height)

    /** Gives [view] the layout size [width] x [height]. */
    @JvmStatic
    fun resizeView(view: View, width: Int, height: Int) {
        val params = view.layoutParams
        if (params == null) {
            view.layoutParams = android.view.ViewGroup.LayoutParams(width, height)
            return
        }
        params.width = width
        params.height = height
        view.layoutParams = params
    }

    @JvmStatic
    fun setBounds(view: View, width: Int, height: Int) = resizeView(view, width, height)

    @JvmStatic
    fun setStickerSize(view: View, width: Int, height: Int) = resizeView(view, width, height)

    /** True when the billing call answered OK. */
    @JvmStatic
    fun isResponseOk(result: BillingResult): Boolean =
        result.responseCode == BillingClient.BillingResponseCode.OK

    @JvmStatic
    fun isSuccessful(result: BillingResult): Boolean = isResponseOk(result)

    /** Copies all of [input] to [output]; returns the number of bytes copied. */
    @JvmStatic
    fun copy(input: InputStream, output: OutputStream): Long = input.copyTo(output)
}

/** Seek bar progress 0..100 onto [min]..[max]. */
fun progressToValue(progress: Int, min: Float, max: Float): Float = MathUtil.progressToValue(progress, min, max)

@JvmName("progressToValueOf")
fun Int.progressToValue(min: Float, max: Float): Float = MathUtil.progressToValue(this, min, max)

@JvmName("progressToValueOf")
fun Float.progressToValue(min: Float, max: Float): Float = MathUtil.progressToValue(this, min, max)

/** A value in [min]..[max] onto seek bar progress 0..100. */
fun valueToProgress(value: Float, min: Float, max: Float): Float = MathUtil.valueToProgress(value, min, max)

@JvmName("valueToProgressOf")
fun Float.valueToProgress(min: Float, max: Float): Float = MathUtil.valueToProgress(this, min, max)

/** Loads [source] into this view; see [MathUtil.loadImage]. */
fun ImageView.loadImage(source: Any?, width: Int, height: Int) = MathUtil.loadImage(this, source, width, height)

/** This value in [min]..[max] as a seek bar progress 0..100, rounded (text colour bars). */
fun Number.clampedProgress(min: Float, max: Float): Int =
    MathUtil.valueToProgress(toFloat(), min, max).roundToInt().coerceIn(0, 100)

/** This seek bar progress 0..100 as a value in [min]..[max] (text colour bars). */
fun Float.clampedValue(min: Float, max: Float): Float = MathUtil.progressToValue(this, min, max)
