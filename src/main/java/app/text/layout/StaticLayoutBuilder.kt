/*
 * Builds a StaticLayout through the API that matches the device.
 */
package app.text.layout

import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

object StaticLayoutBuilder {
    @JvmStatic
    fun buildStaticLayout(
        text: CharSequence,
        textPaint: TextPaint,
        width: Int,
        alignment: Layout.Alignment,
        spacingAdd: Float,
        spacingMultiplier: Float,
    ): StaticLayout {
        // On API 23 and above the Builder lays out the whole text, from 0 to text.length.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StaticLayout.Builder.obtain(text, 0, text.length, textPaint, width)
                .setAlignment(alignment)
                .setLineSpacing(spacingAdd, spacingMultiplier)
                .setIncludePad(false)
                .build()
        } else {
            // The older constructor takes spacingMultiplier before spacingAdd, which is the
            // reverse of setLineSpacing, so the arguments are swapped here; both paths turn off
            // extra padding.
            @Suppress("DEPRECATION")
            StaticLayout(
                text, textPaint, width, alignment, spacingMultiplier, spacingAdd, false
            )
        }
    }
}
