/*
 * Applies a value chosen in the color picker as the new border and refreshes the panel's list.
 */
package app.border2

import com.albevio.piceditor.photoeffect.ui.editor.feature.common.border.BorderFragment
import kotlin.jvm.internal.Lambda

class BorderWidthChangeHandler(private val fragment: BorderFragment) :
    Lambda<Unit>(1), Function1<Any?, Unit> {
  override fun invoke(width: Any?) {
    // Fractions are truncated, so 2.9 becomes 2.
    val intWidth = (width as Number).toInt()
    BorderFragment.adjustDefaultProgress(fragment)
    BorderFragment.applyBorder(fragment, intWidth)
    fragment.adapter.notifyDataChanged()
  }
}
