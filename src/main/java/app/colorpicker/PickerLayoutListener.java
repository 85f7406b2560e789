/*
 * Runs once, as a layout callback, to set up a ColorPickerView after it has a measured size. It
 * unregisters itself and lets the parent draw children outside their bounds. It then either
 * restores the color and selector point saved under the picker's preference name, or reads the
 * color at the adjusted center point. Both branches assign the picker's fields c, d and e, then
 * call i, a and e in that order.
 */
package app.colorpicker;

import android.graphics.Point;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.skydoves.colorpickerview.ColorPickerView;

import app.packs.CommonUtils;
import gg.a_2;

public final class PickerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ColorPickerView pickerView;
    
    public PickerLayoutListener(ColorPickerView pickerView) {
        this.pickerView = pickerView;
    }
    
    public void onGlobalLayout() {
        // Removing the listener first means this setup runs only on the first layout pass, not on
        // every later relayout.
        this.pickerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ColorPickerView picker = this.pickerView;
        int ignored = ColorPickerView.v;
        if (picker.getParent() != null && picker.getParent() instanceof ViewGroup) {
            ((ViewGroup) picker.getParent()).setClipChildren(false);
        }
        
        if (picker.getPreferenceName() != null) {
            // Restore the saved color and selector position
            a_2 preferences = picker.u;
            if (picker.getPreferenceName() != null) {
                String preferenceName = picker.getPreferenceName();
                picker.setPureColor(preferences.a(preferenceName));
                // The measured size exists only after layout. Its midpoint is the fallback point
                // handed to the preference lookup.
                Point center = new Point(picker.getMeasuredWidth() / 2, picker.getMeasuredHeight() / 2);
                int x = preferences.c(preferenceName, center).x;
                int y = preferences.c(preferenceName, center).y;
                picker.d = picker.c = preferences.a(preferenceName);
                picker.e = new Point(x, y);
                picker.i(x, y);
                picker.a(picker.getColor(), false);
                picker.e(picker.e);
            }
        } else {
            int centerX = picker.getMeasuredWidth() / 2;
            int centerY = picker.getMeasuredHeight() / 2;
            // The center is passed through clampPointToPicker before its color is sampled with b,
            // and the adjusted point also becomes the selector position.
            Point point = CommonUtils.clampPointToPicker(picker, new Point(centerX, centerY));
            picker.c = picker.b(point.x, point.y);
            picker.d = picker.c;
            picker.e = new Point(point.x, point.y);
            picker.i(point.x, point.y);
            picker.a(picker.getColor(), false);
            picker.e(picker.e);
        }
        
    }
}
