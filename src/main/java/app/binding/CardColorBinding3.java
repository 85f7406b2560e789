/*
 * Binds a ColorData to a CardView's background colour and a Boolean to the visibility of a swatch
 * view. Bit 1 marks the Boolean, bit 2 the colour and bit 4 a full bind, and executeBindings
 * applies only what those bits cover.
 */
package app.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.allelix.foto.collagemaker.R;

import app.model.ColorData;
import common.BindingAdapters;

public final class CardColorBinding3 extends CardBaseBinding
{
	public long dirtyFlags;

	public final CardView cardView;
	public final View swatchView;

	public CardColorBinding3(final View view)
	{
		super(view);

		dirtyFlags = -1L;

		// Two slots: 0 is the CardView root and 1 is the swatch view.
		Object[] args = ViewDataBinding.mapBindings(null, view, 2, null, null);

		cardView = (CardView)args[0];
		cardView.setTag(null);

		swatchView = (View)args[1];
		swatchView.setTag(null);

		view.setTag(R.id.dataBinding, this);

		synchronized (this) {
			// Bit 4 is in both masks below, so the first pass sets both the colour and the
			// visibility.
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

		final Boolean enabled = visible;
		final ColorData data = color;

		int androidxCardviewWidgetCardviewRadius = 0;
		// 6 is colour|full bind; a null ColorData leaves the colour at 0, which Android treats as
		// fully transparent.
		if ((dyFlgs & 0x6L) != 0 && data != null) {
			androidxCardviewWidgetCardviewRadius = data.getValue();
		}
		if ((dyFlgs & 0x6L) != 0) {
			cardView.setCardBackgroundColor(androidxCardviewWidgetCardviewRadius);
		}
		// 5 is visibility|full bind; the Boolean is passed through as is, null included.
		if ((dyFlgs & 0x5L) != 0) {
			BindingAdapters.setVisible(swatchView, enabled);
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
	 * Variable 2 is the visibility flag and variable 1 the colour; any other id returns false
	 * without changing state.
	 */
	@Override public final boolean setVariable(final int i, final Object targetValue) {
		boolean bln = true;

		if (2 == i) {

			visible = (Boolean) targetValue;

			synchronized (this) {
				dirtyFlags |= 0x1L;
			}

			notifyPropertyChanged(2);

			requestRebind();

		} else if (1 == i) {

			color = (ColorData)targetValue;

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
