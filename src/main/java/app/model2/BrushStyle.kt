/*
 * Brush modes, including erase, each mapped to its drawable icon resource.
 */
package app.model2

import com.allelix.foto.collagemaker.R

enum class BrushStyle(val iconRes: Int) {
    LINE(R.drawable.ic_brush_line),
    DASH(R.drawable.ic_brush_dash),
    NEON(R.drawable.ic_brush_neon),
    ERASE(R.drawable.ic_erase),
}
