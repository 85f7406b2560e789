/*
 * Drives two seek bars from an item view model's firstProgress and secondProgress LiveData.
 * setVariable stores the view model as data, and executeBindings registers observers on both
 * LiveData objects and copies their values into the bars. onFieldChange then turns later value
 * changes into dirty bits that schedule the next pass. Bits are 0x1 for a second value change, 0x2
 * for a first value change, 0x4 for a view model set and 0x8 for a full rebind, and higher bits
 * exist only on the local copy during a pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.lifecycle.LiveData;

import app.dialog.base.OneShotLiveData;
import app.item.ItemViewModel;

import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.view.ISeekBar;

public final class SliderPairBinding extends SeekBarBinding {

    /**
     * Two labels with ids but no tags go to slots 3 and 4, and slots 0 to 2 are the tagged scroll
     * root and the two seek bars.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv, 3);
        sViewsWithIds.put(R.id.tv2, 4);
    }

    public long mDirtyFlags = -1L;

    public SliderPairBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private SliderPairBinding(View root, Object[] bindings) {
        super(root, (ISeekBar) bindings[1], (ISeekBar) bindings[2], (TextView) bindings[4]);

        TextView view2 = (TextView) bindings[3];
        ((NestedScrollView) bindings[0]).setTag(null);
        ((ISeekBar) super.firstSeekBar).setTag(null);
        ((ISeekBar) super.secondSeekBar).setTag(null);

        root.setTag(R.id.dataBinding, SliderPairBinding.this);


        synchronized (this) {
            // 0x8 alone is inside every mask executeBindings tests, so the first pass sets both
            // bars.
            this.mDirtyFlags = 0x8L;
        }

        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a LiveData change that lands during
        // the pass sets a new bit and leads to another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // controller
        final ItemViewModel controller = (ItemViewModel) this.data;
        // controller.secondProgress
        LiveData controllerSecondProgress = null;
        // controller.secondProgress.getValue()
        Integer controllerSecondProgressControllerSecondProgressGetValueArg0Long = null;
        // null == controller.secondProgress.getValue()
        boolean controllerSecondProgressControllerSecondProgressGetValueArg0LongJavaLangObjectNull = false;
        // null == controller.secondProgress.getValue() ? 0 : controller.secondProgress.getValue()
        int controllerSecondProgressControllerSecondProgressGetValueArg0JavaLangObjectNull = 0;
        // controller.firstProgress
        LiveData controllerFirstProgress1 = null;
        // controller.firstProgress.getValue()
        Integer controllerFirstProgressControllerFirstProgressGetValueArg0Long = null;
        // null == controller.firstProgress.getValue()
        boolean controllerFirstProgressControllerFirstProgressGetValueArg0LongJavaLangObjectNull = false;
        // null == controller.firstProgress.getValue() ? 0 : controller.firstProgress.getValue()
        int controllerFirstProgressControllerFirstProgressGetValueArg0JavaLangObjectNull = 0;


        // 0xf matches any of the four bits, so a pass with no bits set skips all reads.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd means a second value change, a new view model or a full rebind. A first value
            // change alone (0x2) leaves the second bar untouched.
            if ((dirtyFlags & 0xdL) != 0) {



                    if (controller != null) {
                        // read controller.secondProgress
                        controllerSecondProgress = controller.secondProgress;
                    }
                // Slot 0 now watches secondProgress, and slot 1 below watches firstProgress, and
                // onFieldChange uses these same numbers to pick the handler. Passing null when
                // there is no view model leaves the slot with no observer.
                updateLiveDataRegistration(0, controllerSecondProgress);


                    // read controller.secondProgress.getValue()
                    controllerSecondProgressControllerSecondProgressGetValueArg0Long = controllerSecondProgress != null ? (Integer) controllerSecondProgress.getValue() : null;


                // read null == controller.secondProgress.getValue()
                controllerSecondProgressControllerSecondProgressGetValueArg0LongJavaLangObjectNull = (controllerSecondProgressControllerSecondProgressGetValueArg0Long) == (null);
                // Records on the local snapshot which null branch was taken, 0x20 for null and
                // 0x10 for a value, and mDirtyFlags itself is not touched.
                if((dirtyFlags & 0xdL) != 0) {
                    if(controllerSecondProgressControllerSecondProgressGetValueArg0LongJavaLangObjectNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read null == controller.secondProgress.getValue() ? 0 : controller.secondProgress.getValue()
                    controllerSecondProgressControllerSecondProgressGetValueArg0JavaLangObjectNull = controllerSecondProgressControllerSecondProgressGetValueArg0LongJavaLangObjectNull ? 0 : controllerSecondProgressControllerSecondProgressGetValueArg0Long;
            }
            // 0xe means a first value change, a new view model or a full rebind.
            if ((dirtyFlags & 0xeL) != 0) {



                    if (controller != null) {
                        // read controller.firstProgress
                        controllerFirstProgress1 = controller.firstProgress;
                    }
                updateLiveDataRegistration(1, controllerFirstProgress1);


                    // read controller.firstProgress.getValue()
                    controllerFirstProgressControllerFirstProgressGetValueArg0Long = controllerFirstProgress1 != null ? (Integer) controllerFirstProgress1.getValue() : null;


                // read null == controller.firstProgress.getValue()
                controllerFirstProgressControllerFirstProgressGetValueArg0LongJavaLangObjectNull = (controllerFirstProgressControllerFirstProgressGetValueArg0Long) == (null);
                // Same local record for the first value, 0x80 for null and 0x40 for a value.
                if((dirtyFlags & 0xeL) != 0) {
                    if(controllerFirstProgressControllerFirstProgressGetValueArg0LongJavaLangObjectNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read null == controller.firstProgress.getValue() ? 0 : controller.firstProgress.getValue()
                    controllerFirstProgressControllerFirstProgressGetValueArg0JavaLangObjectNull = controllerFirstProgressControllerFirstProgressGetValueArg0LongJavaLangObjectNull ? 0 : controllerFirstProgressControllerFirstProgressGetValueArg0Long;
            }
        }
        // Each bar is set only when its own mask matches, so after onChangeControllerFirstProgress
        // marks 0x2, only the first bar moves.
        if ((dirtyFlags & 0xeL) != 0) {
            SeekBarBindingAdapter.setProgress((ISeekBar) this.firstSeekBar, controllerFirstProgressControllerFirstProgressGetValueArg0JavaLangObjectNull);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The second bar gets the unboxed value or 0: a LiveData holding 35 sets progress 35,
            // while a null value or a missing view model sets 0.
            SeekBarBindingAdapter.setProgress((ISeekBar) this.secondSeekBar, controllerSecondProgressControllerSecondProgressGetValueArg0JavaLangObjectNull);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 11 is the only accepted id. It stores the view model, marks 0x4 and requests a
        // rebind, and that rebind re-registers both LiveData slots against the new model. Other
        // ids return false.
        if (11 == variableId) {
            this.data = (ItemViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(11);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registrations in executeBindings, with 0 for secondProgress and 1
        // for firstProgress, and both objects must be OneShotLiveData.
        switch (localFieldId) {
            case 0:
                return onChangeControllerSecondProgress((OneShotLiveData) object, fieldId);
            case 1:
                return onChangeControllerFirstProgress((OneShotLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeControllerSecondProgress(OneShotLiveData ControllerSecondProgress, int fieldId) {

            // Only field id 0 marks bit 0x1 and returns true, which makes the data binding library
            // schedule a rebind. Other ids return false.
            switch (fieldId) {
                case 0:
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                    }
                    return true;
            }
        return false;
    }

    private boolean onChangeControllerFirstProgress(OneShotLiveData ControllerFirstProgress, int fieldId) {

            // Marks 0x2 for field id 0, so the next pass updates only the first bar.
            switch (fieldId) {
                case 0:
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                    }
                    return true;
            }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x8 instead of adding to them, since 0x8 alone already makes
            // every block run.
            this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
