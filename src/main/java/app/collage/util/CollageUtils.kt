/*
 * Gathers unrelated helpers behind one class. Its instance methods supply a single-thread
 * executor, an object constructor that returns a new empty list, sticker touch handling, and
 * border filter and adjust sources. The companion builds Bundles from typed pairs and maps between
 * Kotlin classes and Java primitive or wrapper classes. It also launches store, URL and share
 * intents, sizes views and waits for layout, and builds protocol message objects. It escapes byte
 * sequences into text, derives split names from APK file names, and does lightness and sRGB
 * linearization maths. The only shared data are constant arrays, of which lstarToArgb reads the
 * white point, and no call order is required.
 */
package app.collage.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.doOnLayout
import io.reactivex.Completable
import billingproto.IntMessage
import billingproto.PurchaseInfo
import billingproto.PurchaseResult
import app.bundle.BundleBinderUtils
import app.bundle.BundleSizeUtils
import colorspace.ColorSpaceUtils
import com.android.billingclient.api.BillingResult
import com.google.gson.internal.ObjectConstructor
import com.allelix.foto.collagemaker.R
import executors.ExecutorGuard
import app.editor.effects.ImageEffect
import protobytes.ByteSequence
import reactive.EventObservable
import reactive.SingleObservable
import reactiveops.WrappedObservable
import render.AdjustBorderSingle
import app.border.BorderStyleRenderer
import app.border.BorderEffectRenderer
import render.FilterBorderSingle
import stickericon.StickerListener
import stickerview.TouchEvent
import suppliers.ExecutorSupplier
import threading.ThreadFactories
import viewevents.ViewClickObservable
import java.io.File
import java.io.Serializable
import java.lang.annotation.Annotation
import java.util.concurrent.Executors
import kotlin.reflect.KClass

class CollageUtils : InstanceFactory, ExecutorSupplier, StickerListener, ObjectConstructor<Any>,
    BorderEffectRenderer {

    override fun create(): Any {
        // Each call creates a separate executor with one worker thread made by
        // ThreadFactories.DEFAULT; ExecutorGuard.check receives it before it is returned.
        val service = Executors.newSingleThreadExecutor(ThreadFactories.DEFAULT)
        ExecutorGuard.check(service)
        return service
    }

    /**
     * Moves the selected sticker to the top of the drawing order.
     */
    override fun onActionUp(stickerView: TouchEvent, event: MotionEvent) {
        // With no selected sticker nothing moves, but the order-changed listener below is still
        // notified.
        val currentSticker = stickerView.selectedSticker
        if (currentSticker != null) {
            val currentStickerIndex: Int = stickerView.stickers.indexOf(currentSticker)
            if (currentStickerIndex != -1) {
                // Computed before removal. For [A, B, C] with B selected, newIndex is 2; removing
                // B leaves [A, C], and add(2, B) appends it, giving [A, C, B].
                val newIndex: Int = stickerView.stickers.size - 1
                if (stickerView.stickers.size >= currentStickerIndex && stickerView.stickers.size >= newIndex) {
                    // targetSticker is the same object as currentSticker, fetched by index before
                    // it is removed.
                    val targetSticker = stickerView.stickers[currentStickerIndex]
                    stickerView.stickers.removeAt(currentStickerIndex)
                    stickerView.stickers.add(newIndex, targetSticker)
                    // Redraws only when a sticker was actually moved.
                    stickerView.invalidate()
                }
            }
        }
        // Runs on every action-up, even when no sticker was selected or found; the ?. call skips
        // it when no listener is set.
        stickerView.onStickerOperationListener?.onStickerOrderChanged()
    }

    override fun newInstance(): Any {
        // Returns a new InstanceHolder on every call.
        return InstanceHolder()
    }

    override fun applyFilter(
        context: Context, originalBackground: Bitmap, stateFilter: ImageEffect.FilterEffect
    ): SingleObservable<Bitmap> {
        // Only wraps the filter state, the source bitmap and the context in a FilterBorderSingle;
        // that source does the filtering itself.
        return SingleObservable.create(FilterBorderSingle(stateFilter, originalBackground, context))
    }

    override fun applyAdjust(
        context: Context, originalBackground: Bitmap, stateAdjust: ImageEffect.AdjustEffect
    ): SingleObservable<Bitmap> {
        // Same shape as applyFilter, but the adjust state goes to an AdjustBorderSingle.
        return SingleObservable.create(AdjustBorderSingle(stateAdjust, originalBackground, context))
    }

    /**
     * Down and move events are ignored; only action-up reorders stickers.
     */
    override fun onActionDown(stickerView: TouchEvent, event: MotionEvent) {}

    override fun onActionMove(stickerView: TouchEvent, event: MotionEvent) {}

    override fun construct(): Any {
        // Every call returns a new empty ArrayList, so constructed collections never share
        // storage.
        return ArrayList<Any>()
    }

    companion object {
        /**
         * Mutable static slot that starts as null; nothing in this class assigns it.
         */
        @JvmField
        var sharedInstance: CollageUtils? = null

        /**
         * Each of the three inner arrays is one row of a 3x3 matrix.
         */
        @JvmField
        val XYZ_TO_CAT16 = arrayOf(
            floatArrayOf(0.401288f, 0.650173f, -0.051461f),
            floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
            floatArrayOf(-0.002079f, 0.048952f, 0.953127f)
        )

        @JvmField
        val CAT16_TO_XYZ = arrayOf(
            floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
            floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
            floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f)
        )

        /**
         * lstarToArgb multiplies its X, Y and Z factors by these three entries, in that order.
         */
        @JvmField
        val WHITE_POINT_D65 = floatArrayOf(95.047f, 100.0f, 108.883f)

        @JvmField
        val SRGB_TO_XYZ = arrayOf(
            floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
            floatArrayOf(0.2126f, 0.7152f, 0.0722f),
            floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f)
        )

        /**
         * Creates the Bundle sized for all pairs and stores each value by the first matching
         * branch, so branch order matters. A Bundle value reaches putBundle before the Parcelable
         * test, a String goes to putCharSequence, and Serializable is used only when no earlier
         * branch matched. A repeated key overwrites the earlier value.
         */
        @JvmStatic
        fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = Bundle(pairs.size).apply {
            for ((key, value) in pairs) {
                when (value) {
                    // A null value is stored as a null String entry under its key.
                    null -> putString(key, null)
                    is Boolean -> putBoolean(key, value)
                    is Byte -> putByte(key, value)
                    is Char -> putChar(key, value)
                    is Double -> putDouble(key, value)
                    is Float -> putFloat(key, value)
                    is Int -> putInt(key, value)
                    is Long -> putLong(key, value)
                    is Short -> putShort(key, value)
                    is Bundle -> putBundle(key, value)
                    is CharSequence -> putCharSequence(key, value)
                    is Parcelable -> putParcelable(key, value)
                    is BooleanArray -> putBooleanArray(key, value)
                    is ByteArray -> putByteArray(key, value)
                    is CharArray -> putCharArray(key, value)
                    is DoubleArray -> putDoubleArray(key, value)
                    is FloatArray -> putFloatArray(key, value)
                    is IntArray -> putIntArray(key, value)
                    is LongArray -> putLongArray(key, value)
                    is ShortArray -> putShortArray(key, value)
                    is Array<*> -> {
                        // Arrays are classified by their declared element type, not their
                        // contents. An Array<String> matches the String test before the
                        // CharSequence one. An Array<Int> falls through to the Serializable branch
                        // and is stored as one Serializable value.
                        val componentType = value::class.java.componentType
                        @Suppress("UNCHECKED_CAST") // Checked by reflection.
                        when {
                            Parcelable::class.java.isAssignableFrom(componentType) -> {
                                putParcelableArray(key, value as Array<Parcelable>)
                            }

                            String::class.java.isAssignableFrom(componentType) -> {
                                putStringArray(key, value as Array<String>)
                            }

                            CharSequence::class.java.isAssignableFrom(componentType) -> {
                                putCharSequenceArray(key, value as Array<CharSequence>)
                            }

                            Serializable::class.java.isAssignableFrom(componentType) -> {
                                putSerializable(key, value as Array<Serializable>)
                            }

                            else -> {
                                // An element type that matches none of the four tests, such as
                                // Array<Any>, throws IllegalArgumentException naming that type and
                                // the key.
                                val valueType = componentType.canonicalName
                                throw IllegalArgumentException(
                                    "Illegal value array type $valueType for key \"$key\""
                                )
                            }
                        }
                    }

                    is Serializable -> putSerializable(key, value)
                    is IBinder -> BundleBinderUtils.putBinder(this, key, value)
                    is Size -> BundleSizeUtils.putSize(this, key, value)
                    is SizeF -> BundleSizeUtils.putSizeF(this, key, value)

                    else -> {
                        // Any other value type aborts the whole call; pairs stored so far are lost
                        // with the unreturned Bundle.
                        val valueType = value::class.java.canonicalName
                        throw IllegalArgumentException("Illegal value type $valueType for key \"$key\"")
                    }
                }
            }
        }

        @JvmStatic
        fun checkRadix(radix: Int): Int {
            // Accepts 2 through 36 inclusive and returns the radix unchanged; 16 passes, while 1
            // or 37 throws.
            if (radix !in 2..36) {
                throw IllegalArgumentException("radix $radix was not in valid range ${IntRange(2, 36)}")
            }
            return radix
        }

        @JvmStatic
        fun charEquals(c: Char, other: Char, ignoreCase: Boolean): Boolean {
            // An exact match short-circuits, and without ignoreCase nothing else is tried.
            if (c == other) {
                return true
            }
            if (!ignoreCase) {
                return false
            }
            val upper = c.uppercaseChar()
            val otherUpper = other.uppercaseChar()
            // 'a' and 'A' already match after upper-casing. The extra lower-case comparison
            // catches characters whose upper-case forms differ but whose lower-case forms agree.
            return upper == otherUpper || upper.lowercaseChar() == otherUpper.lowercaseChar()
        }

        @JvmStatic
        fun annotationClass(annotation: Annotation): KClass<out Annotation> {
            // The Java annotation type is converted to its KClass and cast.
            return annotation.annotationType().kotlin as KClass<out Annotation>
        }

        @JvmStatic
        fun javaObjectType(kClass: KClass<*>): Class<*> {
            val jClass: Class<*> = kClass.java
            // Non-primitive classes, including wrappers such as java.lang.Integer, come back
            // unchanged.
            if (!jClass.isPrimitive) {
                return jClass
            }
            // Matches on the primitive's Java name; for example, Int::class, whose Java class is
            // int, yields java.lang.Integer.
            return when (jClass.name) {
                "double" -> java.lang.Double::class.java
                "int" -> java.lang.Integer::class.java
                "byte" -> java.lang.Byte::class.java
                "char" -> java.lang.Character::class.java
                "long" -> java.lang.Long::class.java
                "void" -> java.lang.Void::class.java
                "boolean" -> java.lang.Boolean::class.java
                "float" -> java.lang.Float::class.java
                "short" -> java.lang.Short::class.java
                else -> jClass
            }
        }

        @JvmStatic
        fun javaPrimitiveType(kClass: KClass<*>): Class<*>? {
            val jClass: Class<*> = kClass.java
            // Already-primitive classes return unchanged; wrappers are matched by fully qualified
            // name.
            if (jClass.isPrimitive) {
                return jClass
            }
            // Any class other than the nine wrappers, such as String, yields null; java.lang.Void
            // maps to Void.TYPE.
            return when (jClass.name) {
                "java.lang.Integer" -> Int::class.java
                "java.lang.Float" -> Float::class.java
                "java.lang.Short" -> Short::class.java
                "java.lang.Character" -> Char::class.java
                "java.lang.Boolean" -> Boolean::class.java
                "java.lang.Byte" -> Byte::class.java
                "java.lang.Long" -> Long::class.java
                "java.lang.Void" -> Void.TYPE
                "java.lang.Double" -> Double::class.java
                else -> null
            }
        }

        /**
         * Opens the store page of [packageName], falling back to the web page.
         */
        @JvmStatic
        fun openPlayStore(context: Context, packageName: String) {
            // The market scheme is tried first so an installed store app can handle it.
            val uri = Uri.parse("market://details?id=$packageName")
            val intent = Intent("android.intent.action.VIEW", uri)
            intent.addFlags(1476395008)
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                // Runs when the first start throws, for example when nothing handles the market
                // scheme. This second call is outside the try, so its failure reaches the caller,
                // and it carries none of the first intent's flags.
                context.startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
                    )
                )
            }
        }

        /** The store page of [packageName] (same as [openPlayStore]). */
        @JvmStatic
        fun openMarketPage(context: Context, packageName: String) = openPlayStore(context, packageName)

        /** Same as [setSize]. */
        @JvmStatic
        fun setViewSize(view: View, width: Int, height: Int) = setSize(view, width, height)

        /** Completes once [view] has been laid out (at once if it already is). */
        @JvmStatic
        fun createViewHelper(view: View): Completable = Completable.create { emitter ->
            if (view.isLaidOut && !view.isLayoutRequested) {
                // Completes immediately only when the view has been laid out and no new layout is
                // pending; otherwise doOnLayout waits for the next layout pass.
                emitter.onComplete()
            } else {
                view.doOnLayout { emitter.onComplete() }
            }
        }

        @JvmStatic
        fun openUrl(context: Context, url: String) {
            val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
            intent.addFlags(0)
            if ("".length > 0) {
                intent.setPackage("")
            }
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                // When no activity can start the intent, a short toast is shown instead of
                // propagating the exception.
                Toast.makeText(context, "No apps to open!", Toast.LENGTH_SHORT).show()
            }
        }

        @JvmStatic
        fun clicks(view: View): EventObservable<Unit> {
            // Each call creates a new ViewClickObservable for the view and returns it wrapped in a
            // WrappedObservable.
            val source = ViewClickObservable(view)
            return WrappedObservable(source)
        }

        /**
         * Applies the given size to the view's layout params; [Int.MAX_VALUE] leaves a dimension unchanged.
         */
        @JvmStatic
        fun setSize(view: View, width: Int, height: Int) {
            // A view without layout params is left untouched.
            val layoutParams: ViewGroup.LayoutParams? = view.layoutParams
            var changed = false
            if (layoutParams != null) {
                // Int.MAX_VALUE skips a dimension, and equal values are not set again. For
                // example, setSize(v, 100, Int.MAX_VALUE) on a 50-wide view sets the width to 100,
                // keeps the height and requests layout.
                if (width != Int.MAX_VALUE && layoutParams.width != width) {
                    layoutParams.width = width
                    changed = true
                }
                if (height != Int.MAX_VALUE && layoutParams.height != height) {
                    layoutParams.height = height
                    changed = true
                }
            }
            // requestLayout runs only when at least one dimension actually changed, so calls that
            // change nothing cost no relayout.
            if (changed) {
                view.requestLayout()
            }
        }

        /**
         * Shares an image. Bit 8 of [defaults] selects the default (empty) error text,
         * bit 0x10 the default (empty) target package.
         */
        @JvmStatic
        fun shareImage(context: Context, uri: Uri, packageName: String, defaults: Int) {
            var error: String = if ((defaults and 8) != 0) "" else throw NullPointerException("error")
            // With 0x10 set, packageName is ignored, and the empty target skips setPackage below,
            // so the chooser lists every matching app.
            val targetPackage = if ((defaults and 0x10) != 0) "" else packageName
            try {
                val intent = Intent("android.intent.action.SEND")
                intent.type = "image/*"
                intent.addFlags(268435456)
                // The image is attached by its Uri in the standard stream extra, not as bytes.
                intent.putExtra("android.intent.extra.STREAM", uri)
                // Only a non-empty package restricts the send intent to that app.
                if (targetPackage.isNotEmpty()) {
                    intent.setPackage(targetPackage)
                }
                context.startActivity(Intent.createChooser(intent, "Share use with: "))
            } catch (e: Exception) {
                // An empty message, as set when the 8 flag is given, is replaced by the
                // R.string.error_share text before the toast.
                if (error.isEmpty()) {
                    error = context.getString(R.string.error_share)
                }
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
            }
        }

        @JvmStatic
        fun buildProtoInt(i: Int): IntMessage = IntMessage.newBuilder().run {
            // copyOnWrite is called before each static setter so the builder's instance can be
            // modified; build then returns the finished message.
            copyOnWrite()
            IntMessage.setValue(instance as IntMessage, i)
            build() as IntMessage
        }

        @JvmStatic
        fun buildPurchaseInfo(
            purchaseStatus: Int, priceVer: Int, google: BillingResult
        ): PurchaseInfo = PurchaseInfo.newBuilder().run {
            // The nested result takes the response code and debug message from the BillingResult,
            // plus the given purchase status.
            val acs: PurchaseResult = PurchaseResult.newBuilder().run {
                copyOnWrite()
                PurchaseResult.setResponseCode(instance as PurchaseResult, google.responseCode)
                copyOnWrite()
                PurchaseResult.setDebugMessage(instance as PurchaseResult, google.debugMessage)
                copyOnWrite()
                PurchaseResult.setPurchaseStatus(instance as PurchaseResult, purchaseStatus)
                build() as PurchaseResult
            }
            // The finished result is set on the outer message before priceVer, and each setter is
            // again preceded by copyOnWrite.
            copyOnWrite()
            PurchaseInfo.setResult(instance as PurchaseInfo, acs)
            copyOnWrite()
            PurchaseInfo.setPriceVer(instance as PurchaseInfo, priceVer)
            build() as PurchaseInfo
        }

        @JvmStatic
        fun escapeBytes(input: ByteSequence): String {
            // Sized to the input length, the minimum output, since every byte produces at least
            // one character.
            val builder = StringBuilder(input.size())
            for (i in 0 until input.size()) {
                val b = input.byteAt(i)
                // Control, backslash and quote bytes get C-style backslash escapes.
                when (b) {
                    0x07.toByte() -> builder.append("\\a")
                    '\b'.code.toByte() -> builder.append("\\b")
                    '\t'.code.toByte() -> builder.append("\\t")
                    '\n'.code.toByte() -> builder.append("\\n")
                    0x0b.toByte() -> builder.append("\\v")
                    0x0c.toByte() -> builder.append("\\f")
                    '\r'.code.toByte() -> builder.append("\\r")
                    '\\'.code.toByte() -> builder.append("\\\\")
                    '\''.code.toByte() -> builder.append("\\'")
                    '"'.code.toByte() -> builder.append("\\\"")
                    else -> {
                        // Byte is signed, so bytes 0x80 through 0xFF are negative, fail this test
                        // and fall to the octal branch.
                        if (b >= 0x20 && b <= 0x7e) {
                            builder.append(b.toInt().toChar())
                        } else {
                            builder.append('\\')
                            // Emits three octal digits from bits 7-6, 5-3 and 2-0, so 0x01 becomes
                            // \001 and 0x80 (-128) becomes \200. Masking after ushr discards the
                            // sign-extended high bits of negative bytes.
                            builder.append((b.toInt().ushr(6) and 0x3).digitToChar(8))
                            builder.append((b.toInt().ushr(3) and 0x7).digitToChar(8))
                            builder.append((b.toInt() and 0x7).digitToChar(8))
                        }
                    }
                }
            }
            return builder.toString()
        }

        /**
         * Returns the split name of an APK file in a splits directory, or "" for the base APK.
         */
        @JvmStatic
        fun splitNameOf(file: File): String {
            // Every file must end in .apk; anything else throws.
            if (!file.name.endsWith(".apk")) {
                throw IllegalArgumentException("Non-apk found in splits directory.")
            }
            // Removes the first .apk suffix together with an optional _<digits> before it; for
            // example, "feature-master_2.apk" becomes "feature-master".
            val name = file.name.replaceFirst(Regex("(_\\d+)?\\.apk"), "")
            if (name != "base-master" && name != "base-main") {
                // Other base splits map directly, for example base-hdpi to config.hdpi; every
                // base- occurrence is replaced.
                if (name.startsWith("base-")) {
                    return name.replace("base-", "config.")
                }
                // Every dash becomes .config., and master or main suffixes are then dropped;
                // feature-master gives feature, and feature-hdpi gives feature.config.hdpi.
                return name.replace("-", ".config.").replace(".config.master", "").replace(".config.main", "")
            }
            // Only the names base-master and base-main reach this point.
            return ""
        }

        @JvmStatic
        fun javaClassOf(kClass: KClass<*>): Class<*> {
            return kClass.java
        }

        @JvmStatic
        fun kotlinClassOf(c: Class<*>): KClass<*> {
            return c.kotlin
        }

        /**
         * Converts an L* value to an opaque grey ARGB colour.
         */
        @JvmStatic
        fun lstarToArgb(lstar: Float): Int {
            // Inputs below 1 and above 99 return fixed colour constants without any conversion.
            if (lstar < 1.0f) {
                return -16777216
            }
            if (lstar > 99.0f) {
                return -1
            }
            // Worked value: lstar 50 gives fy = 66/116 ≈ 0.569 and a cube ≈ 0.1842. After
            // white-point scaling, X ≈ 17.5, Y ≈ 18.4 and Z ≈ 20.1.
            val fy = (lstar + 16.0f) / 116.0f
            // Above 8, Y uses the cube; at or below 8 it uses lstar/903.2963, so lstar 5 gives
            // about 0.0055.
            val ky = if (lstar > 8.0f) fy * fy * fy else lstar / 903.2963f
            val cubed = fy * fy * fy
            val nearCubed = cubed > 0.008856452f
            // X and Z share one factor. Below the 0.008856452 cutoff, fy*116-16 reduces back to
            // lstar, mirroring the Y branch.
            val kx = if (nearCubed) cubed else (fy * 116.0f - 16.0f) / 903.2963f
            val kz = if (nearCubed) cubed else (fy * 116.0f - 16.0f) / 903.2963f
            val whitePoint = WHITE_POINT_D65
            // The three scaled coordinates are converted to a packed colour by
            // ColorSpaceUtils.xyzToArgb.
            return ColorSpaceUtils.xyzToArgb(kx * whitePoint[0], ky * whitePoint[1], kz * whitePoint[2])
        }

        /**
         * Relative luminance (Y, 0..100) of L* = 50.
         */
        @JvmStatic
        fun lightnessThreshold(): Float {
            // Computes ((50 + 16) / 116)^3 × 100 ≈ 0.1842 × 100 ≈ 18.42, using the same fy formula
            // as lstarToArgb.
            return Math.pow((50.0f + 16.0) / 116.0, 3.0).toFloat() * 100.0f
        }

        @JvmStatic
        fun isWhitespaceChar(ch: Char): Boolean {
            // Either test is enough, so U+00A0, a Unicode space character that
            // Character.isWhitespace rejects, also counts.
            return Character.isWhitespace(ch) || Character.isSpaceChar(ch)
        }

        /**
         * Converts an sRGB component (0..255) to a linear value in 0..100.
         */
        @JvmStatic
        fun linearized(rgbComponent: Int): Float {
            // Inputs outside 0..255 are not clamped.
            val normalized = rgbComponent / 255.0f
            // Small values use the linear segment, so 10 gives 0.0392/12.92 × 100 ≈ 0.30. Larger
            // ones use the power curve, so 128 gives about 21.6 and 255 gives 100.
            return (if (normalized <= 0.04045f) {
                normalized / 12.92f
            } else {
                Math.pow(((normalized + 0.055f) / 1.055f).toDouble(), 2.4f.toDouble()).toFloat()
            }) * 100.0f
        }
    }
}
