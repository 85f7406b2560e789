package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.view.GradientColorsPreviewView;

import app.model.ColorGradient;
import common.BindingAdapters;

/**
 * Binds the row's selected state to the container and a ColorGradient to the preview. Bit 0x1 is the
 * flag, 0x2 the gradient, 0x4 the first full pass, so masks 0x5 and 0x6 each fire on their own
 * change or on that pass.
 */
public final class GradientPreviewBinding2 extends ItemBindingBase {

    public long dirtyFlags = -1L;
    
    public final FrameLayout container;
    
    public final GradientColorsPreviewView gradientPreview;

    public GradientPreviewBinding2(View view) {
        // Slots 0 and 1 are read below, matching the count 2.
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, null));
    }

    private GradientPreviewBinding2(View view, Object[] bindings) {
        super(view);
        container = (FrameLayout) bindings[0];
        container.setTag(null);
        gradientPreview = (GradientColorsPreviewView) bindings[1];
        gradientPreview.setTag(null);
        view.setTag(R.id.dataBinding, this);

        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlag;
        // Taken and cleared under the lock so a change made during the pass triggers another one
        // instead of being lost.
        synchronized (this) {
            dirtyFlag = dirtyFlags;
            dirtyFlags = 0;
        }

        final Boolean flag = mFlag;
        final ColorGradient image = mImage;

        if ((dirtyFlag & 0x5L) != 0) {
            // The row's selected state, as the picture rows' FrameImageBinding binds it; hiding an
            // unselected row left the list empty.
            BindingAdapters.bindSelected(container, flag);
        }
        if ((dirtyFlag & 0x6L) != 0) {
            gradientPreview.setData(image);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            mFlag = (Boolean) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
        else if (1 == variableId) {
            mImage = (ColorGradient) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
