/*
 * The constructor hands the ItemView to the base class and requests a full bind through bit 4.
 * setVariable stores a value, sets bit 1 for the Boolean or bit 2 for the FeatureItem, and
 * requests a rebind. executeBindings then pushes only the values whose bits, or the full-bind bit,
 * are set.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.allelix.foto.collagemaker.R;
import com.jibase.view.ItemView;

import app.feature.FeatureItem;
import common.BindingAdapters;

/**
 * Shows a FeatureItem in an ItemView and marks it selected from a Boolean; both values are kept in
 * inherited fields named styleSelectionItem and familySelectionRecyclerView.
 */
public final class ItemViewBinding3 extends FrameListBaseBinding
{
	public long dirtyFlags;
	public final FrameLayout rootLayout;

	public ItemViewBinding3(final View _view)
	{
		// Two slots: 0 is the FrameLayout root and 1 is the ItemView.
		this(_view, ViewDataBinding.mapBindings(null, _view, 2, null, null));
	}

	private ItemViewBinding3(final View _view, final Object[] bindings)
	{
		// Slot 1's ItemView becomes the inherited familySelectionItem, the target of both adapters
		// below.
		super(_view,
			  (ItemView) bindings[1]);

		dirtyFlags = -1L;

		rootLayout = (FrameLayout) bindings[0];

		rootLayout.setTag(null);

		((ItemView) familySelectionItem)
				.setTag(null);

		_view.setTag(R.id.dataBinding, this);

		synchronized (this) {
			// Bit 4 is in both masks below, so the first pass sets the item and the selection
			// state.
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

		// styleSelectionItem holds variable 2 (the Boolean); familySelectionRecyclerView holds variable
		// 1 (the FeatureItem).
		final Boolean ngroundBinding = (Boolean) this.styleSelectionItem;
		final FeatureItem featureItem = (FeatureItem) this.familySelectionRecyclerView;

		// 6 is item|full bind, so a new FeatureItem leaves the selection state untouched.
		if ((dyFlgs & 0x6L) != 0) {
			BindingAdapters.setItem((ItemView) familySelectionItem, featureItem);
		}
		// 5 is selection|full bind; the Boolean, which may be null, goes straight to setSelected.
		if ((dyFlgs & 0x5L) != 0) {
			BindingAdapters.setSelected((ItemView) familySelectionItem, ngroundBinding);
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

	/**
	 * Any id other than 2 or 1 returns false and stores nothing.
	 */
	@Override public final boolean setVariable(final int variableId, final Object value) {
		boolean bln = true;

		if (2 == variableId) {

			styleSelectionItem = (Boolean) value;

			synchronized (this) {
				dirtyFlags |= 0x1L;
			}

			notifyPropertyChanged(2);

			requestRebind();

		} else if (1 == variableId) {

			familySelectionRecyclerView = (FeatureItem) value;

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

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x4L;
		}
		requestRebind();
	}
}
