/*
 * Binds one color-list item: a selection flag drives colorView's selected state and a BrushStyle
 * supplies iconView's image resource. setVariable stores each value in the inherited pager or
 * primaryView field, sets a dirty bit and requests a rebind. executeBindings later takes and
 * clears the bits under the lock and updates only the views whose bits are set.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import common.BindingAdapters;
import app.model2.BrushStyle;

import com.allelix.foto.collagemaker.R;

public final class ColorItemBinding extends PagerStateBaseBinding {

	public final FrameLayout rootLayout;

	public final AppCompatImageView iconView;

	public final View colorView;

	/**
	 * Dirty bits are 0x1 for the flag, 0x2 for the style and 0x4 for a full refresh. The
	 * constructor and invalidateAll set 0x4, so the first pass updates both views.
	 */
	public long dirtyFlags = -1;

	public ColorItemBinding(View root) {
		this(root, ViewDataBinding.mapBindings(null, root, 3, null, null));
	}

	private ColorItemBinding(View root, Object[] bindings) {
		super(null, root);
		rootLayout = (FrameLayout) bindings[0];
		rootLayout.setTag(null);
		colorView = (View) bindings[1];
		colorView.setTag(null);
		iconView = (AppCompatImageView) bindings[2];
		iconView.setTag(null);
		root.setTag(R.id.dataBinding, this);
		synchronized (this) {
			dirtyFlags = 4;
		}
		requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		Boolean flag = (Boolean) pager;
		BrushStyle image = (BrushStyle) primaryView;
		// 0x5 picks the flag bit or the full-refresh bit. For example, flags of 0x2 alone leave
		// colorView untouched.
		long dirtyFlagsFtmlColorItem = dirtyFlags & 0x5L;
		int dirtyFlagsStyleIconRes;
		// 0x6 is the style bit or the full-refresh bit. A null style gives resource 0, which is
		// still passed to setImageResource.
		if ((dirtyFlags & 0x6L) != 0L && (image) != null) {
			dirtyFlagsStyleIconRes = image.getIconRes();
		}
		else {
			dirtyFlagsStyleIconRes = 0;
		}
		if (dirtyFlagsFtmlColorItem != 0) {
			BindingAdapters.setSelected(colorView, flag);
		}
		if ((dirtyFlags & 0x6L) != 0) {
			BindingAdapters.setImageResource(iconView, dirtyFlagsStyleIconRes);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (2 == variableId) {
			this.pager = (Boolean) variable;
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			notifyPropertyChanged(2);
			requestRebind();
		}
		else if (1 == variableId) {
			this.primaryView = (BrushStyle) variable;
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			notifyPropertyChanged(1);
			requestRebind();
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 4;
		}
		requestRebind();
	}
}
