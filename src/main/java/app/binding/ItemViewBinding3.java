package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.allelix.foto.collagemaker.R;
import com.jibase.view.ItemView;

import app.feature.FeatureItem;
import itemadapters.BindingAdapters;

/**
 * Shows a FeatureItem in an ItemView and marks it selected from a Boolean; both values are kept in
 * inherited fields named firstObject and recyclerView.
 */
public final class ItemViewBinding3 extends FrameListBaseBinding
{
	public long dirtyFlags;
	public final FrameLayout rootLayout;

	public ItemViewBinding3(final View _view)
	{
		this(_view, ViewDataBinding.i(null, _view, 2, null));
	}

	private ItemViewBinding3(final View _view, final Object[] bindings)
	{
		super(_view,
			  (ItemView) bindings[1]);

		dirtyFlags = -1L;

		rootLayout = (FrameLayout) bindings[0];

		rootLayout.setTag(null);

		((ItemView) frameView)
				.setTag(null);

		_view.setTag(R.ViewIds.dataBinding, this);

		synchronized (this) {
			// 0x4 is in both masks (0x6 and 0x5), so the first pass sets item and selection.
			dirtyFlags = 0x4L;
		}

		requestRebind();
	}

	@Override public final void executeBindings()
	{
		long dyFlgs;
		synchronized (this) {
			dyFlgs = dirtyFlags;
			dirtyFlags = 0L;
		}

		// firstObject holds variable 2 (the Boolean); the field named recyclerView holds variable
		// 1 (the FeatureItem).
		final Boolean ngroundBinding = (Boolean) this.firstObject;
		final FeatureItem featureItem = (FeatureItem) this.recyclerView;

		// Within one pass the item is set before the selection state.
		if ((dyFlgs & 0x6L) != 0) {
			BindingAdapters.setItem((ItemView) frameView, featureItem);
		}
		if ((dyFlgs & 0x5L) != 0) {
			BindingAdapters.setSelected((ItemView) frameView, ngroundBinding);
		}
	}

	@Override public final boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}

	@Override public final boolean onFieldChange(final int localFieldId, final Object value2, final int value0) {
		return false;
	}

	@Override public final boolean setVariable(final int variableId, final Object value) {
		boolean bln = true;

		// Variable 2 sets bit 0x1 (selection); variable 1 sets bit 0x2 (item); any other id
		// returns false.
		if (2 == variableId) {

			firstObject = (Boolean) value;

			synchronized (this) {
				dirtyFlags |= 0x1L;
			}

			notifyPropertyChanged(2);

			requestRebind();

		} else if (1 == variableId) {

			recyclerView = (FeatureItem) value;

			synchronized (this) {
				dirtyFlags |= 0x2L;
			}

			notifyPropertyChanged(1);

			requestRebind();

		} else {
			bln = false;
		}

		return bln;
	}
}
