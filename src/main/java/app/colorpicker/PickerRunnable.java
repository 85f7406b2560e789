/*
 * Sends the picker's current color to its color listener with the flag true, then refreshes the
 * flag view with the current color envelope if a flag view is set.
 */
package app.colorpicker;

import com.skydoves.colorpickerview.ColorPickerView;

public final class PickerRunnable implements Runnable {
    
    public final ColorPickerView pickerView;
    
    public PickerRunnable(ColorPickerView pickerView) {
        this.pickerView = pickerView;
    }
    
    public void run() {
        this.pickerView.fireColorListener(this.pickerView.getColor(), true);
        ColorPickerView picker = this.pickerView;
        if (picker.getFlagView() != null) picker.getFlagView().onRefresh(picker.getColorEnvelope());
    }
}
