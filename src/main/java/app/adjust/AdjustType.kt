/*
 * Lists the adjustment kinds, each pairing a key string, a display label, a starting integer value
 * and an icon drawable. AdjustFilterFactory switches on these constants to choose the filter it
 * builds.
 */
package app.adjust

import com.allelix.foto.collagemaker.R

enum class AdjustType(
    val key: String,
    val label: String,
    val defaultValue: Int,
    val iconRes: Int
) {
    BRIGHTNESS("Adjust_brightness", "Brightness", 50, R.drawable.ic_adjust_brightness),
    CONTRAST("Adjust_contrast", "Contrast", 50, R.drawable.ic_adjust_contract),
    /**
     * HUE, SHADOW and TEMPERATURE start at 0, while every other constant starts at 50.
     */
    HUE("Adjust_hue", "Hue", 0, R.drawable.ic_adjust_hue),
    SATURATION("Adjust_saturation", "Saturation", 50, R.drawable.ic_adjust_staturation),
    FADE("Adjust_fade", "Fade", 50, R.drawable.ic_adjust_fade),
    SHADOW("Adjust_shadow", "Shadow", 0, R.drawable.ic_adjust_shadow),
    EXPOSURE("Adjust_exposure", "Exposure", 50, R.drawable.ic_adjust_exposure),
    GAMMA("Adjust_gamma", "Gamma", 50, R.drawable.ic_adjust_gamma),
    TEMPERATURE("Adjust_temperature", "Temperature", 0, R.drawable.ic_adjust_temperature),
    VIGNETTE("Adjust_vignette", "Vignette", 50, R.drawable.ic_adjust_vignette),
    SHARPEN("Adjust_sharpen", "Sharpen", 50, R.drawable.ic_adjust_sharpen);
}
