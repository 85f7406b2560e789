/*
 * Loads an image into imageView from a String held in boundObject, using
 * BindingAdapters.loadImage. Variable 5 sets the string and bit 1; bit 2 marks a full bind. A pass
 * that covers neither bit leaves the image unchanged.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.allelix.foto.collagemaker.R;

import common.BindingAdapters;

public final class ImageStringBinding extends SingleTargetBinding
{
	public long dirtyFlags;

	public final FrameLayout rootLayout;
	public final AppCompatImageView imageView;

	public ImageStringBinding(View view)
	{
		super(view);

		dirtyFlags = -1L;

		// Two slots: 0 is the FrameLayout root and 1 is the image view.
		Object[] result = ViewDataBinding.mapBindings(null, view, 2, null, null);
		rootLayout = (FrameLayout) result[0];
		imageView = (AppCompatImageView) result[1];

		rootLayout.setTag(null);
		imageView.setTag(null);

		view.setTag(R.id.dataBinding, this);

		synchronized (this) {
			dirtyFlags = 0x2L;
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

		final String targetValue = (String) this.boundObject;

		// 3 is value|full bind, so the first pass loads even a null string.
		if ((dyFlgs & 0x3L) != 0L) {
			BindingAdapters.loadImage(imageView, targetValue);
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

	@Override public final boolean setVariable(final int i, final Object targetValue) {
		boolean bln = false;

		// Only variable 5 is accepted; the value is cast to String before it is stored.
		if (5 == i) {

			boundObject = (String) targetValue;

			synchronized (this) {
				dirtyFlags |= 0x1L;
			}

			notifyPropertyChanged(5);

			requestRebind();

			bln = true;
		}

		return bln;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}
}
