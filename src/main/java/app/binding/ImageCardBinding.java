/*
 * Binds an image card. A String image source goes to the AppCompatImageView through
 * BindingAdapters.loadImage, and a Boolean goes to the badge view through
 * BindingAdapters.bindFlag. The values are kept in inherited fields named pager (the Boolean) and
 * primaryView (the String). Bit 1 marks the flag, bit 2 marks the source, and bit 4 from the
 * constructor or invalidateAll marks both.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import common.BindingAdapters;

import com.allelix.foto.collagemaker.R;

public final class ImageCardBinding
        extends PagerStateBaseBinding {
    public final AppCompatImageView image;
    public final View badge;
    public long dirtyFlags;

    public ImageCardBinding(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 3, null, null));
    }

    private ImageCardBinding(View rootView, Object[] bindings) {
        super(null, rootView);
        this.dirtyFlags = -1L;
        ((CardView) bindings[0]).setTag((Object) null);
        this.image = (AppCompatImageView) bindings[1];
        this.image.setTag((Object) null);
        this.badge = (View) bindings[2];
        this.badge.setTag((Object) null);
        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 4 lies in both masks of executeBindings (5 and 6), so the first pass loads the image
            // and sets the badge.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        String imageSource;
        Boolean flag;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        flag = (Boolean) this.pager;
        imageSource = (String) this.primaryView;
        long flagDirty = dirty & 5L;
        // 6 is 2|4. After setVariable(1, source) dirty is 2, so the image is loaded again, while 2
        // & 5 is 0 and the badge is left alone.
        if ((dirty & 6L) != 0L) {
            BindingAdapters.loadImage(this.image, imageSource);
        }
        if (flagDirty != 0L) {
            BindingAdapters.bindFlag(this.badge, flag);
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
        // No observable fields are registered, so only setVariable or invalidateAll triggers a
        // pass.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Id 2 takes the Boolean flag and id 1 the String source; other ids return false.
        boolean handled = true;
        if (2 == variableId) {
            this.pager = (Boolean) value;
            synchronized (this) {
                this.dirtyFlags = 1L | this.dirtyFlags;
            }
            this.notifyPropertyChanged(2);
            this.requestRebind();
        } else if (1 == variableId) {
            this.primaryView = (String) value;
            synchronized (this) {
                this.dirtyFlags = 2L | this.dirtyFlags;
            }
            this.notifyPropertyChanged(1);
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
