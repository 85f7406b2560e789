/*
 * Binds a card with an image and a badge view: a String variable is loaded into the image, and a
 * Boolean variable sets the badge's visibility. Variable 2 sets the Boolean (bit 1), variable 1
 * sets the String (bit 2), and bit 4 marks the initial bind; executeBindings clears the bits and
 * updates only the views they cover.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.allelix.foto.collagemaker.R;

import common.BindingAdapters;

public final class PhotoCardBinding extends TextBaseBinding2 {

    public final AppCompatImageView imageView;
    public final View badgeView;
    public long dirtyFlags = -1L;

    public PhotoCardBinding(View view) {
        super(view);
        // Three slots: 0 is the CardView root, 1 the image and 2 the badge.
        Object[] objArr = ViewDataBinding.mapBindings(null, view, 3, null, null);
        ((CardView) objArr[0]).setTag(null);
        this.imageView = (AppCompatImageView) objArr[1];
        this.imageView.setTag(null);
        this.badgeView = (View) objArr[2];
        this.badgeView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        Boolean bool;
        long j;
        String str;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        bool = this.visible;
        str = this.text;
        // 6 is a new string or the initial bind. For example, setVariable(1, path) sets bit 2
        // only, so the next pass reloads the image and leaves the badge alone.
        if ((j & 6) != 0) {
            BindingAdapters.loadImage(this.imageView, str);
        }
        // 5 is a new Boolean or the initial bind; a null Boolean is passed to setVisible
        // unchanged.
        if ((j & 5) != 0) {
            BindingAdapters.setVisible(this.badgeView, bool);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        boolean z;
        z = true;
        if (2 == i) {
            this.visible = (Boolean) obj;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else if (1 == i) {
            this.text = (String) obj;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int i) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}
