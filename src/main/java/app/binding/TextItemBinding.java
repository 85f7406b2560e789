package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.adapter.TextBindingAdapter;
import app.model.Quote;

import com.allelix.foto.collagemaker.R;

public final class TextItemBinding extends SingleTargetBinding {
    public final TextView titleText;
    public long dirtyFlags;

    public TextItemBinding(View rootView) {
        Object[] bindings = ViewDataBinding.i(null, rootView, 2, null);
        super(rootView);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag((Object) null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag((Object) null);
        rootView.setTag(R.ViewIds.dataBinding, this);
        synchronized (this) {
            // Bit 2 falls inside mask 3 in c(), so the first pass writes the text.
            this.dirtyFlags = 2L;
        }
        this.l();
    }

    @Override
    public final void c() {
        long dirty;
        // The flags are read and cleared under the lock, then applied outside it. A quote set in
        // between adds bit 1 back, and f() reports it.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // This stays null when no quote is bound, and setText is still called with it.
        String content = null;
        Quote quote = (Quote) this.boundObject;
        long quoteDirty = dirty & 3L;
        if (quoteDirty != 0L && quote != null) {
            content = quote.getContent();
        }
        if (quoteDirty != 0L) {
            TextBindingAdapter.setText(this.titleText, content);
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
    public final boolean p(int variableId, Object value) {
        boolean handled = true;
        if (1 == variableId) {
            this.boundObject = (Quote) value;
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }

            this.b(1);
            this.l();
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final boolean j(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
