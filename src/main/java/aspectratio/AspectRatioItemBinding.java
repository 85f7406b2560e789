/*
 * Declares the views and the AspectRatioItemViewState field shared by aspect ratio item bindings;
 * a subclass supplies setAspectRatioItem and the rebinding.
 */
package aspectratio;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import aspectmodel.AspectRatioItemViewState;

public abstract class AspectRatioItemBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final AppCompatTextView titleView;

    public AspectRatioItemViewState aspectRatioItem;

    public AspectRatioItemBinding(View _root
            , FrameLayout frameLayout
            , AppCompatTextView titleView
    ) {
        // Passes no binding component and 0 observable fields, so only the item variable drives
        // rebinds.
        super(null, _root, 0);
        this.frameLayout = frameLayout;
        this.titleView = titleView;
    }

    public abstract void setAspectRatioItem(@Nullable AspectRatioItemViewState aspectRatioItem);
}
