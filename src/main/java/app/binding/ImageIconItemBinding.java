/*
 * Binds an item layout that has no variables. It only maps the root FrameLayout and the imageIcon
 * view and hands the latter to SingleTargetBinding. executeBindings just clears the dirty flag,
 * and setVariable accepts every id without storing anything.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.allelix.foto.collagemaker.R;

public final class ImageIconItemBinding extends SingleTargetBinding {

	public static final SparseIntArray imageIconIds = new SparseIntArray();

	static {
		// imageIcon goes to slot 1. Slot 0, the root layout, has no id entry, so mapBindings needs
		// room for 2.
		imageIconIds.put(R.id.imageIcon, 1);
	}

	public final FrameLayout rootLayout;

	public long dirtyFlags = -1;

	public ImageIconItemBinding(View root) {
		this(root, ViewDataBinding.mapBindings(null, root, 2, null, imageIconIds));
	}

	private ImageIconItemBinding(View root, Object[] bindings) {
		super(root, (AppCompatImageView) bindings[1]);
		rootLayout = (FrameLayout) bindings[0];
		rootLayout.setTag(null);
		root.setTag(R.id.dataBinding, this);
		synchronized (this) {
			// A single bit, 1, marks a pending pass.
			dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0L;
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
		return true;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1L;
		}
		requestRebind();
	}
}
