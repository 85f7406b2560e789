/*
 * Abstract base holding four positional views, plus two untyped slots, mExtra and mObject, that
 * subclasses use for bound variables.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewBindingBase extends ViewDataBinding {
    public ViewBindingBase(View root, AppCompatImageView mRoot, AppCompatImageView mHeader, FrameLayout mContent, View mFooter, RecyclerView mExtra) {
        super((Object) null, root, 0);
        this.mRoot = mRoot;
        this.mHeader = mHeader;
        this.mContent = mContent;
        this.mFooter = mFooter;
        this.mExtra = mExtra;
    }

    /**
     * Leaves mExtra null for a subclass variable and takes the observed local field count from the
     * caller. The other constructor reserves none and fills mExtra with a RecyclerView.
     */
    public ViewBindingBase(View root, int localFieldCount, View mRoot, View mHeader, View mContent, View mFooter) {
        super((Object) null, root, localFieldCount);
        this.mRoot = mRoot;
        this.mHeader = mHeader;
        this.mContent = mContent;
        this.mFooter = mFooter;
    }

    public Object mExtra;
    public Object mObject;
    public final View mContent;
    public final View mFooter;
    public final View mHeader;
    public final View mRoot;
}
