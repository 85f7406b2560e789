/*
 * Holds two untyped values whose meaning depends on the constructor: a state view and pager, or a
 * recycler view. For ColorItemBinding, pager holds the selection flag and primaryView a
 * BrushStyle, both set through setVariable.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.albevio.piceditor.photoeffect.view.StateNetworkView;

public abstract class PagerStateBaseBinding extends ViewDataBinding {

	public Object primaryView;

	public Object pager;

	public PagerStateBaseBinding(Object bindingComponent, View root) {
		super(bindingComponent, root, 0);
	}

	public PagerStateBaseBinding(View root, StateNetworkView viewState, ViewPager pager) {
		super(null, root, 0);
		this.primaryView = viewState;
		this.pager = pager;
	}

	public PagerStateBaseBinding(View root, RecyclerView recyclerView) {
		super(null, root, 0);
		this.primaryView = recyclerView;
	}
}
