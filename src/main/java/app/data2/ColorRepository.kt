/*
 * Reads the color strings from the colors array resource, parses each into a ColorData and keeps
 * the list in memory.
 */
package app.data2

import android.content.Context
import android.graphics.Color
import app.collage.data.ColorData
import com.allelix.foto.collagemaker.R

class ColorRepository(
    private val context: Context
) {
    private val colors = arrayListOf<ColorData>()

    fun loadColors(): ArrayList<ColorData> {
        // With an empty array, every call reads the resource again.
        if (colors.isEmpty()){
            colors.addAll(
                context.resources.getStringArray(R.array.colors)
                    .map { ColorData(Color.parseColor(it)) }
            )

        }
        return colors
    }
}
