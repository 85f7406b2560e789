/*
 * Connects a color picker dialog's two image buttons to the ColorPickerDialog bound as a variable.
 * Each button gets a ClickListener carrying id 1 or 2, which calls back into onClick. The left
 * button dismisses the dialog. The right button passes the picker's current color to the dialog's
 * picked-color callback and then dismisses the dialog. The constructor marks bit 2 so the first
 * executeBindings attaches the listeners, setVariable stores the dialog under bit 1, and onClick
 * reads the stored dialog at click time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;
import app.collage.sizepicker.ColorPickerDialog;

import com.allelix.foto.collagemaker.R;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

public final class ColorPickerBinding extends ComponentBinding
        implements ClickListener.ClickHandler {
    /**
     * Slots 3 to 5 take the picker, the slider's frame and the slider by id. Slots 0 to 2 hold the
     * tagged card and the two buttons.
     */
    public static final SparseIntArray sViewsWithIds;
    public final AppCompatImageView leftButton;
    public final ClickListener rightClickListener;
    public final ClickListener leftClickListener;
    public final AppCompatImageView rightButton;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.colorPickerView, 3);
        sViewsWithIds.put(R.id.brightnessSlideBarFrame, 4);
        sViewsWithIds.put(R.id.brightnessSlideBar, 5);
    }

    public ColorPickerBinding(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 6, null, sViewsWithIds));
    }

    private ColorPickerBinding(View rootView, Object[] bindings) {
        super(rootView,
                (BrightnessSlideBar) bindings[5],
                (FrameLayout) bindings[4],
                (ColorPickerView) bindings[3]);
        this.dirtyFlags = -1L;
        ((CardView) bindings[0]).setTag((Object) null);
        this.leftButton = (AppCompatImageView) bindings[1];
        this.leftButton.setTag((Object) null);
        this.rightButton = (AppCompatImageView) bindings[2];
        this.rightButton.setTag((Object) null);
        rootView.setTag(R.id.dataBinding, (Object) this);
        // The ids 1 and 2 given here must match the branches in onClick.
        this.leftClickListener = new ClickListener(this, 1);
        this.rightClickListener = new ClickListener(this, 2);
        synchronized (this) {
            // Bit 2 is the only bit executeBindings tests, so this schedules attaching the
            // listeners.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    // Callback 1 comes from the left button, 2 from the right one.
    @Override
    public final void onClick(int id, View v) {
        // With no dialog bound, both branches do nothing, so clicks have no effect until
        // setVariable has stored one. Ids other than 1 and 2 are ignored.
        boolean notNull = true;
        boolean hasDialog = false;
        if (id != 1) {
            if (id == 2) {
                ColorPickerDialog colorPickerDialog =
                        (ColorPickerDialog) boundValue;
                if (colorPickerDialog != null) {
                    hasDialog = notNull;
                }
                if (hasDialog) {
                    // The color is read from the dialog's cached picker view and handed to the
                    // callback before dismiss is called.
                    ColorPickerView colorPickerView =
                            (ColorPickerView) colorPickerDialog.findViewCached(
                                    R.id.colorPickerView);
                    colorPickerDialog.getPickedColorCallback().invoke(
                            colorPickerView.getColor());
                    colorPickerDialog.dismiss();
                }
            }
        } else  {
            androidx.fragment.app.DialogFragment dialogFragment = (ColorPickerDialog) boundValue;
            if (dialogFragment != null) {
                hasDialog = notNull;
            }
            if (hasDialog) {
                dialogFragment.dismiss();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Storing the dialog sets only bit 1, which is not tested here. The listeners do not need
        // to be attached again because onClick looks up the dialog on each click.
        if ((dirty & 2L) != 0L) {
            this.leftButton.setOnClickListener(this.leftClickListener);
            this.rightButton.setOnClickListener(this.rightClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = this.dirtyFlags != 0L;
            return pending;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can trigger a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = false;
        // Only id 3, the dialog, is accepted; any other id returns false and sets no bit.
        if (3 == variableId) {
            this.boundValue = (ColorPickerDialog) value;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(3);
            this.requestRebind();
            handled = true;
        }
        return handled;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 2 again so the next pass attaches both listeners again.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
