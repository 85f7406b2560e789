/*
 * Filter choices, normal and glitch, each with a string label resource.
 */
package app.model2

import com.allelix.foto.collagemaker.R

enum class FilterType(val labelRes: Int) {
    NORMAL(R.string.filter_normal),
    GLITCH(R.string.filter_glitch)
}
