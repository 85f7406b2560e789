/*
 * Binds an image tile to two inputs: a Boolean flag on bit 1 and an image string on bit 2, with
 * bit 4 meaning rebind all. The flag drives both the root frame's selected state and the second
 * image's visibility. The string is loaded into the first image. Masks 5 and 6 stop each group of
 * views from refreshing when only the other input changed.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.allelix.foto.collagemaker.R;

import common.BindingAdapters;

public final class ImageOverlayBinding extends TextBaseBinding2 {

    /**
     * Starts with every bit set, and the constructor replaces this with bit 4 so the first pass
     * binds both inputs.
     */
    public long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    public final FrameLayout rootFrame;
    public final AppCompatImageView firstImage;
    public final AppCompatImageView secondImage;

    public ImageOverlayBinding(View root) {
        super(root);
        Object[] bindings = ViewDataBinding.mapBindings(null, root, 3, null, null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);

        this.firstImage = (AppCompatImageView) bindings[1];
        this.firstImage.setTag(null);

        this.secondImage = (AppCompatImageView) bindings[2];
        this.secondImage.setTag(null);

        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long deps;

        synchronized (this) {
            deps = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Read once so both view updates in this pass use the same values.
        Boolean visible = this.visible;
        String url = this.text;

        if ((deps & 5L) != 0L) {
            common.BindingAdapters.setSelected(this.rootFrame, visible);
            BindingAdapters.setVisible(this.secondImage, visible);
        }

        // Mask 6 is bits 2 and 4. For example, setVariable(5, url) sets bit 2, so 2 & 5 is zero
        // and only the image reloads.
        if ((deps & 6L) != 0L) {
            BindingAdapters.loadImage(this.firstImage, url);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int index, Object binding, int state) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // Id 2 takes the flag and id 5 takes the string. Other ids return false without changing
        // any bit.
        if (2 == variableId) {
            this.visible = (Boolean) value;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(2);
            this.requestRebind();
        } else if (5 == variableId) {
            this.text = (String) value;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(5);
            this.requestRebind();
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}
