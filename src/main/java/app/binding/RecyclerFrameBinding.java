/*
 * Binding for a FrameLayout root holding a RecyclerView that the base class keeps. The binding has
 * no variables and no expressions. executeBindings only clears the dirty bits, which makes
 * hasPendingBindings return false after each pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allelix.foto.collagemaker.R;

public final class RecyclerFrameBinding extends RecyclerBinding
{
	/**
	 * Maps R.id.recyclerView to slot 1; slot 0 is the root FrameLayout.
	 */
	public static final SparseIntArray VIEW_IDS;
	static {
		VIEW_IDS = new SparseIntArray();
		VIEW_IDS.put(R.id.recyclerView, 1);
	}

	public long dirtyFlags;

	public final FrameLayout rootLayout;

	public RecyclerFrameBinding(final View view)
	{
		this(view, ViewDataBinding.mapBindings(null, view, 2, null, VIEW_IDS));
	}

	private RecyclerFrameBinding(final View view, final Object[] bindings)
	{
		// The first argument is null, so no binding component is passed to the base.
		super(null, view, (RecyclerView) bindings[1]);

		dirtyFlags = -1L;

		rootLayout = (FrameLayout) bindings[0];

		rootLayout.setTag(null);

		view.setTag(R.id.dataBinding, this);

		synchronized (this) {
			// Bit 1 is the only bit this binding uses, and it means a full bind.
			dirtyFlags = 0x1L;
		}

		requestRebind();
	}


	@Override public final void executeBindings()
	{
		synchronized (this) {
			dirtyFlags = 0L;
		}
	}

	@Override public final boolean hasPendingBindings() {

		synchronized (this) {
			return dirtyFlags != 0;
		}
	}

	@Override public final boolean onFieldChange(final int i, Object value, final int j) {
		return false;
	}

	/**
	 * Returns true for every id without storing the value or requesting a rebind.
	 */
	@Override public final boolean setVariable(final int i, final Object j) {
		return true;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}
}
