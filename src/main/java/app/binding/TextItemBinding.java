/*
 * Shows a Quote's content in a TextView inside a LinearLayout row. setVariable with id 1 stores
 * the Quote and sets bit 1. The constructor and invalidateAll set bit 2, and executeBindings
 * writes the text whenever either bit is set.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.Quote;

import com.allelix.foto.collagemaker.R;

public final class TextItemBinding extends SingleTargetBinding {
    public final TextView titleText;
    public long dirtyFlags;

    public TextItemBinding(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 2, null, null));
    }

    private TextItemBinding(View rootView, Object[] bindings) {
        super(rootView);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag((Object) null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag((Object) null);
        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 2 lies in mask 3, so the first pass writes the text even if no Quote has been set.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String content = null;
        Quote quote = (Quote) this.boundObject;
        // 3 is 1|2. With no Quote bound, content stays null and that null is still passed to
        // setText. For example, right after the constructor dirty is 2, 2 & 3 is non-zero, and
        // setText runs with null.
        long quoteDirty = dirty & 3L;
        if (quoteDirty != 0L && quote != null) {
            content = quote.getContent();
        }
        if (quoteDirty != 0L) {
            TextViewBindingAdapter.setText(this.titleText, content);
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
    public final boolean setVariable(int variableId, Object value) {
        // Only id 1 is accepted; other ids return false and set no bits.
        boolean handled = true;
        if (1 == variableId) {
            this.boundObject = (Quote) value;
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }

            this.notifyPropertyChanged(1);
            this.requestRebind();
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change inside the Quote itself does not
        // trigger a pass; only setVariable or invalidateAll does.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
