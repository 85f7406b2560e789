/*
 * Abstract base holding a layout's container view group plus open model and payload fields.
 * Neither constructor registers observable fields, and only the second sets payload, to a frame
 * placed beside a RecyclerView container.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContainerBinding extends ViewDataBinding {

    public final ViewGroup  container;

    public ContainerBinding(View root, ViewGroup container) {
        super(null, root, 0);
        this.container = container;
    }

    public ContainerBinding(View root, FrameLayout payload, RecyclerView container) {
        super(null, root, 0);
        this.payload = payload;
        this.container = container;
    }

    public Object model;
    public Object payload;
}
