/*
 * Binds a filter effect and an enabled flag to a card with a divider and a label. The enabled flag
 * shows or hides the bottom divider and picks the label background color, and the effect's type is
 * turned into the label text. Bits 0x1 and 0x2 mark which variable changed and bit 0x4 marks a
 * full bind. executeBindings splits the work by mask 0x5 for the flag and mask 0x6 for the effect.
 */
package app.binding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import common.BindingAdapters;
import com.allelix.foto.collagemaker.R;
import app.model.Effect;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ImagePreviewBinding extends TextStateBinding {

    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags = -1L;
    public final View bottomDivider;

    static {
        viewIndexMap = new SparseIntArray();
        // Maps the view with id imagePreviewFilter to slot 3; slot 2 is the label, which is passed
        // to the base as textView.
        viewIndexMap.put(R.id.imagePreviewFilter, 3);
    }

    public ImagePreviewBinding(View v) {
        this(v, ViewDataBinding.mapBindings(null, v, 4, null, viewIndexMap));
    }

    // Receives the views mapped from the layout's tags.
    private ImagePreviewBinding(View v, Object[] views) {
        super(v, (TextView) views[2]);
        AppCompatImageView appCompatImageView = (AppCompatImageView) views[3];
        CardView cardView = (CardView) views[0];
        cardView.setTag(null);
        this.bottomDivider = (View) views[1];
        this.bottomDivider.setTag(null);
        this.textView.setTag(null);
        v.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0x0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variable, Object variableBinding) {
        boolean z = true;
        // Variable id 2 is the enabled flag and id 1 is the effect; any other id returns false.
        if (2 == variable) {
            this.enabled = (Boolean) variableBinding;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else if (1 == variable) {
            this.colorModel = (Effect.NormalEffect) variableBinding;
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        int textBackgroundColor;
        String filterName = null;
        long dirtyFlags = 0x0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        Boolean mReadEnabled = this.enabled;
        Effect.NormalEffect mReadColorModel = this.colorModel;
        int filterType = 0;
        long j = 0x5L & dirtyFlags;
        if (j != 0x0L) {
            // safeUnbox turns a null flag into false, so an unset flag gives the gray background.
            boolean newLevel2 = ViewDataBinding.safeUnbox(mReadEnabled);
            if (j != 0x0L) {
                if (newLevel2) {
                    dirtyFlags |= 0x10;
                } else {
                    dirtyFlags |= 0x8;
                }
            }
            if (newLevel2) {
                // Enabled picks the trans color and disabled picks colorGray80, both read from
                // resources through the label's context.
                textBackgroundColor = ViewDataBinding.getColorFromResource(this.textView, R.color.trans);
            } else {
                textBackgroundColor = ViewDataBinding.getColorFromResource(this.textView, R.color.colorGray80);
            }
        } else {
            textBackgroundColor = 0;
        }
        long j2 = 0x6L & dirtyFlags;
        if (j2 != 0x0L) {
            if (mReadColorModel != null) {
                filterType = mReadColorModel.type;
            }
            // A type of 0, which includes the case where no effect is bound, leaves filterName
            // null, so the label text is set to null. For any other type the name comes from
            // androidx.activity.f_2.b.
            if (filterType != 0) {
                filterName = androidx.activity.f_2.b(filterType);
            }
        }
        // The divider and background change only when the flag bit or full-bind bit is dirty, so
        // setting just the effect leaves them as they are.
        if ((dirtyFlags & 0x5L) != 0x0L) {
            BindingAdapters.setVisible(this.bottomDivider, mReadEnabled);
            this.textView.setBackground(new ColorDrawable(textBackgroundColor));
        }
        if (j2 != 0x0L) {
            TextViewBindingAdapter.setText(this.textView, filterName);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}
