/*
 * Combines a sticker event handler with general helpers: photo decoding that samples large images
 * down and applies the EXIF orientation, view and keyboard utilities, string joining, and small
 * array and capacity routines in the companion object. decodeSampledBitmap opens the image up to
 * three times through StreamUtil, once for EXIF, once for bounds and once for pixels, so the path
 * must be readable again on each open. INSTANCE is the same object as defaultInstance, while the
 * other companion instances are separate objects.
 */
package app.photo

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.exifinterface.media.ExifInterface
import app.util.StreamUtil
import app.model.FileItem
import app.sticker.TouchEvent
import app.sticker.event.StickerListener
import com.allelix.foto.collagemaker.R
import java.io.File

class AppUtils : StickerListener {

    /**
     * preScale(-1, 1) mirrors the sticker about the point getCenter just wrote into midPoint,
     * applied before its existing matrix; flippedHorizontally toggles, so two flips return to the
     * start state.
     */
    override fun onFlipSticker(touchEvent: TouchEvent, event: MotionEvent) {
        val sticker = touchEvent.currentSticker
        if (sticker != null) {
            sticker.getCenter(touchEvent.midPoint)
            sticker.matrix.preScale(-1.0f, 1.0f, touchEvent.midPoint.x, touchEvent.midPoint.y)
            sticker.flippedHorizontally = !sticker.flippedHorizontally
            touchEvent.invalidate()
        }

        // The listener gets selectedSticker, and this check runs whether or not currentSticker was
        // null above.
        if (touchEvent.onStickerOperationListener != null && touchEvent.selectedSticker != null) {
            touchEvent.onStickerOperationListener!!.onStickerFlipped(touchEvent.selectedSticker!!)
        }
    }

    /**
     * Decodes the bitmap at [path] and turns it by its EXIF orientation.
     * If width or height is -1, loads the full-resolution image.
     */
    fun decodeSampledBitmap(
        context: Context?,
        path: String,
        reqWidth: Int,
        reqHeight: Int
    ): Bitmap? {
        // First, read the EXIF info to get orientation
        var exifOrientation = 1
        // With a null context no stream opens, the orientation stays 1, and the final decode also
        // gives null.
        context?.let { StreamUtil.openInputStream(it, path) }?.use { stream ->
            exifOrientation = ExifInterface(stream).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        }

        val options = BitmapFactory.Options()
        // Bounds are only read when both target sizes are given.
        val justDecodeBounds = reqWidth != -1 && reqHeight != -1

        if (justDecodeBounds) {
            options.inJustDecodeBounds = true
            context?.let { StreamUtil.openInputStream(it, path) }?.use { stream ->
                try {
                    // inJustDecodeBounds makes decodeStream fill only outWidth and outHeight
                    // without allocating pixels.
                    BitmapFactory.decodeStream(stream, null, options)
                } catch (e: OutOfMemoryError) {
                    // Bounds stay unread; decoding goes on.
                }
            }

            // Check the orientation and swap dimensions if necessary
            val (height, width) = if (exifOrientation in listOf(5, 6, 7, 8)) {
                // Orientations 5 to 8 include a quarter turn, so the stored width counts as the
                // height: a 4000x3000 photo with orientation 6 is sampled as 3000 wide and 4000
                // high.
                Pair(options.outWidth, options.outHeight)
            } else {
                Pair(options.outHeight, options.outWidth)
            }

            // Calculate inSampleSize
            var inSampleSize = 1
            // The sample size doubles while both halves divided by it stay at or above the
            // request. For 4000x3000 and a request of 1000x750 the halves are 2000 and 1500; the
            // checks pass at 1 and 2 and fail at 4, so inSampleSize is 4 and the decode is
            // 1000x750.
            if (height > reqHeight || width > reqWidth) {
                val halfHeight = height / 2
                val halfWidth = width / 2
                while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                    inSampleSize *= 2
                }
            }
            options.inSampleSize = inSampleSize
            // With this still true, the final decode would return no bitmap.
            options.inJustDecodeBounds = false
        }

        // Decode the bitmap with the calculated sampling
        var finalBitmap =
            context?.let { StreamUtil.openInputStream(it, path) }?.use { stream ->
                try {
                    BitmapFactory.decodeStream(stream, null, options)
                } catch (e: OutOfMemoryError) {
                    // Running out of memory makes the result null instead of ending the app.
                    null
                }
            }

        // Orientations without a transform leave the bitmap as decoded
        val matrix: Matrix? = when (exifOrientation) {
            // Code 2 mirrors horizontally, 3 turns 180 degrees, 6 turns 90 degrees clockwise and 8
            // turns 90 degrees counterclockwise; 4, 5 and 7 turn first and then mirror
            // horizontally.
            2 -> Matrix().apply { setScale(-1f, 1f) }
            3 -> Matrix().apply { setRotate(180f) }
            4 -> Matrix().apply {
                setRotate(180f)
                postScale(-1f, 1f)
            }
            5 -> Matrix().apply {
                setRotate(90f)
                postScale(-1f, 1f)
            }
            6 -> Matrix().apply { setRotate(90f) }
            7 -> Matrix().apply {
                setRotate(-90f)
                postScale(-1f, 1f)
            }
            8 -> Matrix().apply { setRotate(-90f) }
            else -> null
        }

        // createBitmap with filtering on smooths the turned pixels; the original is recycled only
        // after the new bitmap exists, so when createBitmap fails the returned bmp is still
        // usable.
        if (matrix != null) {
            finalBitmap?.let { bmp ->
                try {
                    // This creates a new bitmap with the transformation applied
                    val transformedBitmap = Bitmap.createBitmap(
                        bmp, 0, 0, bmp.width, bmp.height,
                        matrix, true
                    )

                    // Recycle the original bitmap to free up native memory
                    bmp.recycle()
                    return transformedBitmap
                } catch (e: Exception) {
                    e.printStackTrace()
                    // If rotation fails, return the original bitmap
                    return bmp
                } catch (e: OutOfMemoryError) {
                    e.printStackTrace()
                    // Return original if we run out of memory
                    return bmp
                }
            }
        }
        return finalBitmap
    }

    override fun onStickerDown(touchEvent: TouchEvent, event: MotionEvent?) {
    }

    override fun onStickerUp(touchEvent: TouchEvent, event: MotionEvent?) {
    }

    /**
     * AppUtils declares no fields of its own, so its separate instances behave alike.
     */
    companion object {
        @JvmField
        val instance = AppUtils()
        @JvmField
        val defaultInstance = AppUtils()
        @JvmField
        val INSTANCE = defaultInstance
        /**
         * Shared zero-length arrays that can be reused instead of allocating new empty ones.
         */
        val EMPTY_INTS = IntArray(0)
        val EMPTY_LONGS = LongArray(0)
        val EMPTY_OBJECTS = emptyArray<Any?>()
        val nullInstance = AppUtils()
        val fallbackInstance = AppUtils();
        val sharedInstance = AppUtils();

        /**
         * activeCount never goes below zero through this method; a call at zero does nothing.
         */
        fun decrementActiveCount() {
            if (activeCount > 0)
                activeCount--
        }

        /**
         * Stores the lifecycle owner in the view's tag.
         *
         * @param rootView The view that gets the tag.
         */
        fun setViewLifecycleOwner(rootView: View, owner: LifecycleOwner?) {
            // The tag is keyed by R.id.view_tree_lifecycle_owner; passing null stores null in that
            // slot.
            rootView.setTag(R.id.view_tree_lifecycle_owner, owner)

        }

        var activeCount = 0

        fun joinWithColon(part1: String, part2: String?): String {
            // part2.toString() turns null into the text "null", which append also writes, so
            // joinWithColon("a", null) gives "a:null" and the capacity still matches.
            val length = part2.toString().length
            return StringBuilder(part1.length + 1 + length).append(part1).append(":").append(part2).toString()
        }

        // Alternates the characters of both strings; the first may be one longer
        fun interleave(str1: String, str2: String): String {
            val length1 = str1.length
            val length2 = str2.length

            // Validate input
            if (length1 - length2 !in 0..1) {
                throw IllegalArgumentException("Invalid input received")
            }

            val resultBuilder = StringBuilder(length1 + length2)
            for (i in 0 until length1) {
                resultBuilder.append(str1[i])
                if (length2 > i) {
                    resultBuilder.append(str2[i])
                }
            }

            return resultBuilder.toString()
        }

        @JvmStatic
        fun FileItem.formatTitleFromFile(): String {
            val file = File(this.filePath)
            val fileName = file.nameWithoutExtension

            val firstUnderscore = fileName.indexOf("_")

            val lastUnderscore = fileName.lastIndexOf("_")

            val title = if (firstUnderscore != -1 && firstUnderscore < lastUnderscore) {
                fileName.substring(firstUnderscore + 1, lastUnderscore).replace("_", " ").trim()
            } else {
                fileName.replace("_", " ").trim()
            }

            return title.ifEmpty { "Default" }.replaceFirstChar { it.uppercaseChar() }
        }

        fun joinWithColons(first: String, second: String?, third: String?): String {
            // Same as joinWithColon with a third part; each null part is written as "null".
            return buildString(first.length + 2 + second.toString().length + third.toString().length) {
                append(first)
                append(":")
                append(second)
                append(":")
                append(third)
            }
        }

        @JvmStatic
        fun showToast(context: Context?, msg: String) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        }


        @JvmStatic
        fun hideKeyboard(view: Any?) {
            when (view) {
                is View -> {
                    hideSoftInput(view)
                }

                is Fragment -> {
                    val activity = view.activity
                    activity?.currentFocus?.let { currentFocusView ->
                        hideSoftInput(currentFocusView)
                    }
                }

                is FragmentActivity -> {
                    val currentFocusView = view.currentFocus
                    if (currentFocusView != null) {
                        hideSoftInput(currentFocusView)
                    }
                }
            }
        }

        fun hideSoftInput(view: View) {
            // Any exception, including a failed cast of the system service, is printed and
            // ignored.
            try {
                val imm =
                    view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Searches only the first size elements, which must be sorted ascending. A hit returns its
         * index, and a miss returns the bitwise complement of the insertion point: for [2, 5, 9]
         * and 6, lo ends at 2 and the result is -3. ushr keeps the midpoint right even if lo + hi
         * overflows.
         */
        fun binarySearch(array: IntArray, size: Int, value: Int): Int {
            var lo = 0
            var hi = size - 1
            while (lo <= hi) {
                val mid = (lo + hi) ushr 1
                val midVal = array[mid]
                if (midVal < value) lo = mid + 1
                else if (midVal > value) hi = mid - 1
                else return mid
            }
            return lo.inv()
        }

        /**
         * Same search as above, over long values.
         */
        fun binarySearch(array: LongArray, size: Int, value: Long): Int {
            var lo = 0
            var hi = size - 1
            while (lo <= hi) {
                val mid = (lo + hi) ushr 1
                val midVal = array[mid]
                if (midVal < value) lo = mid + 1
                else if (midVal > value) hi = mid - 1
                else return mid
            }
            return lo.inv()
        }

        fun clamp(value: Int, min: Int, max: Int): Int {
            // min is tested first, so if min exceeds max, values below min still return min.
            return if (value < min) min else if (value > max) max else value
        }

        fun dpToPx(dp: Int): Int {
            // Uses the system display metrics rather than a Context's, and truncates: 10 dp at
            // density 2.625 is 26.25, giving 26.
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp.toFloat(),
                Resources.getSystem().displayMetrics
            ).toInt()
        }

        fun newObjectArray(capacity: Int): Array<Any?> {
            // Copying an empty array to the capacity gives that many nulls; a negative capacity
            // throws IllegalArgumentException.
            require(capacity >= 0) { "capacity must be non-negative." }
            return emptyArray<Any?>().copyOf(capacity) as Array<Any?>
        }

        fun Array<Any?>.copyArray(newSize: Int): Array<Any?> {
            // copyOf cuts the array when it shrinks and pads with nulls when it grows.
            return this.copyOf(newSize)
        }

        fun equalsNullable(a: Any?, b: Any?): Boolean {
            // True when both are the same reference, including both null, or when a is non-null
            // and equals b.
            return (a === b) || (a != null && a == b)
        }

        // Rounds the byte size up to the next power of two minus 12
        fun idealIntCapacity(size: Int): Int {
            // idealIntCapacity(6): 24 bytes, and the first candidate at least that big is 64 - 12
            // = 52, so 13 ints. When no candidate fits, the size comes back unchanged.
            var x = size * Int.SIZE_BYTES
            for (shift in 4 until 32) {
                val candidate = (1 shl shift) - 12
                if (x <= candidate) {
                    x = candidate
                    break
                }
            }
            return x / Int.SIZE_BYTES
        }

        fun idealLongCapacity(size: Int): Int {
            // idealLongCapacity(3): 24 bytes round to 52, and 52 / 8 truncates to 6 longs.
            var x = size * Long.SIZE_BYTES
            for (shift in 4 until 32) {
                val candidate = (1 shl shift) - 12
                if (x <= candidate) {
                    x = candidate
                    break
                }
            }
            return x / Long.SIZE_BYTES
        }

        @JvmStatic
        fun Uri.hasScheme(): Boolean {
            // False for a missing scheme and also for a scheme spelled as the text "null".
            return scheme != null && scheme != "null"
        }



        fun Array<Any?>.clearAt(index: Int) {
            this[index] = null
        }

        fun Array<Any?>.clearRange(startInclusive: Int, endExclusive: Int) {
            // Clears from startInclusive up to but not including endExclusive; an empty or
            // reversed range changes nothing.
            for (i in startInclusive until endExclusive) {
                this[i] = null
            }
        }
    }

}
