package app.collage.sizepicker

import android.os.Bundle
import app.dialog.base.LayoutScreenBase
import com.allelix.foto.collagemaker.R
import com.skydoves.colorpickerview.ColorPickerView
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar

/**
 * Simple color picker dialog.
 */
class ColorPickerDialog(
    private val colorCallback: (Int) -> Unit
) : LayoutScreenBase(R.layout.dialog_pick_color) {

    override fun getThemeStyle(): Int = R.style.style_dialog_70

    /** The callback that hears the picked colour (the binding's right button hands it on). */
    val pickedColorCallback: (Int) -> Unit
        get() = colorCallback

    /** A view of the dialog by id, or null before the view exists. */
    fun findViewCached(viewId: Int): android.view.View? = view?.findViewById(viewId)

    override fun setupViews() {
        // No-op
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        // requireView() throws unless the view exists, so the lookups happen here, after it is
        // created.
        val colorPickerView = requireView().findViewById<ColorPickerView>(R.id.colorPickerView)
        val brightnessSlideBar = requireView().findViewById<BrightnessSlideBar>(R.id.brightnessSlideBar)
        // Link the picker and the brightness slider to each other
        colorPickerView.attachBrightnessSlider(brightnessSlideBar)
        // The slider takes the picker's preference name only when one is set.
        if (colorPickerView.getPreferenceName() != null) {
            brightnessSlideBar.setPreferenceName(colorPickerView.getPreferenceName())
        }
        colorPickerView.setColorListener(NoOpColorListener())
    }
}
