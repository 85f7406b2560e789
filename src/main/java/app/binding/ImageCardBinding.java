package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.common.BindingAdapters;

import com.allelix.foto.collagemaker.R;

public final class ImageCardBinding
        extends PagerStateBaseBinding {
    public final AppCompatImageView image;
    public final View badge;
    public long dirtyFlags;

    public ImageCardBinding(View rootView) {
        Object[] bindings = ViewDataBinding.i(null, rootView, 3, null);
        super(null, rootView);
        this.dirtyFlags = -1L;
        ((CardView) bindings[0]).setTag((Object) null);
        this.image = (AppCompatImageView) bindings[1];
        this.image.setTag((Object) null);
        this.badge = (View) bindings[2];
        this.badge.setTag((Object) null);
        rootView.setTag(R.ViewIds.dataBinding, this);
        synchronized (this) {
            // Bit 4 is in both masks in c(), so the first pass binds both the image and the badge.
            this.dirtyFlags = 4L;
        }
        this.l();
    }

    @Override
    public final void c() {
        long dirty;
        String imageSource;
        Boolean flag;
        synchronized (this) {
            // The flags are read and cleared under the lock. A value set after this adds its bit
            // back, and the next pass picks it up.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        flag = (Boolean) this.pager;
        imageSource = (String) this.primaryView;
        // 5 is 1|4, so the badge updates when the flag changes or on the first pass. 6 is 2|4 and
        // does the same for the image source.
        long flagDirty = dirty & 5L;
        if ((dirty & 6L) != 0L) {
            BindingAdapters.loadImage(this.image, imageSource);
        }
        if (flagDirty != 0L) {
            BindingAdapters.bindFlag(this.badge, flag);
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            boolean pending = this.dirtyFlags != 0L;
            return pending;
        }
    }

    @Override
    public final boolean j(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean p(int variableId, Object value) {
        boolean handled = true;
        if (2 == variableId) {
            this.pager = (Boolean) value;
            synchronized (this) {
                this.dirtyFlags = 1L | this.dirtyFlags;
            }
            this.b(2);
            this.l();
        } else if (1 == variableId) {
            this.primaryView = (String) value;
            synchronized (this) {
                this.dirtyFlags = 2L | this.dirtyFlags;
            }
            this.b(1);
            this.l();
        } else {
            handled = false;
        }
        return handled;
    }
}
