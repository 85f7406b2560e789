/*
 * Chooses the starting DrawState for a drawing mode. Every mode gets brush size maxWidth; only the
 * colour differs by mode.
 */
package app.velvetec

import android.content.Context
import android.graphics.Color
import app.collage.data.DrawMode
import app.collage.data.DrawState
import com.allelix.foto.collagemaker.R
import androidx.core.content.ContextCompat

internal object FeatureStyleFactory {
    fun createFeatureStyle(context: Context?, feature: DrawMode, maxWidth: Float): DrawState {
        return when (feature) {
            DrawMode.ERASE -> DrawState(
                color = Color.WHITE,
                brushSize = maxWidth
            )

            // MAGIC passes no colour, so it keeps whatever default DrawState declares.
            DrawMode.MAGIC -> DrawState(
                brushSize = maxWidth
            )

            else -> DrawState(
                color = ContextCompat.getColor(context!!, R.color.colorPrimary),
                brushSize = maxWidth
            )
        }
    }
}
