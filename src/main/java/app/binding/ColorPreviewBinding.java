/*
 * Binds a Boolean and a GlitchEffect to a card preview. The Boolean controls the visibility of the
 * colour view and preview image and picks the label's background colour. The effect's type picks
 * the label text. Bits 1 and 2 mark those two variables and bit 4 a full bind.
 */
package app.binding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import com.allelix.foto.collagemaker.R;

import app.model.Effect;
import common.BindingAdapters;

public final class ColorPreviewBinding extends TextStyleBindingBase
{
	/**
	 * Maps R.id.imagePreviewGlitch to slot 4 of the bindings array.
	 */
	public final static SparseIntArray VIEW_IDS;
	static {
		VIEW_IDS = new SparseIntArray();
		VIEW_IDS.put(R.id.imagePreviewGlitch, 4);
	}

	public long dirtyFlags;

	public final View colorView;
	public final AppCompatImageView previewImage;

	public ColorPreviewBinding(final View view)
	{
		this(view, ViewDataBinding.mapBindings(null, view, 5, null, VIEW_IDS));
	}

	private ColorPreviewBinding(final View view, final Object[] bindings)
	{
		// Slot 3 is the label, handed to the base class as textView.
		super(view, (TextView) bindings[3]);

		this.dirtyFlags = -1L;

		// Slot 4, which VIEW_IDS filled, is read here but not stored in any field.
		final AppCompatImageView glitchPreviewImage = (AppCompatImageView) bindings[4];

		((CardView) bindings[0]).setTag(null);

		colorView = (View) bindings[1];
		colorView.setTag(null);

		this.previewImage = (AppCompatImageView) bindings[2];
		this.previewImage.setTag(null);

		textView.setTag(null);

		view.setTag(R.id.dataBinding, this);

		synchronized (this) {
			// Bit 4 is in both masks used by executeBindings, so the first pass sets visibility,
			// colour and text.
			this.dirtyFlags = 0x4L;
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

		final Boolean targetValue = this.enabledFlag;
		final Effect.GlitchEffect preview = this.styleData;

		final String label;
		final int colorText;

		if ((dyFlgs & 0x5L) != 0L) {

			// A null Boolean unboxes to false.
			final boolean enabled = ViewDataBinding.safeUnbox(targetValue);

			if ((dyFlgs & 0x5L) != 0L) {
				dyFlgs |= enabled ? 0x10L : 0x8L;
			}
			// Enabled selects R.color.trans; disabled or null selects R.color.colorGray80.
			colorText = ViewDataBinding.getColorFromResource(textView, enabled ? R.color.trans : R.color.colorGray80);

		} else {

			colorText = 0;
		}

		if ((dyFlgs & 0x6L) != 0L) {

			// A null effect is treated as type 0. Type 0 gives a null label; any other type is
			// passed to e_2.b for its text.
			int type = preview != null ? preview.type : 0;

			label = (type != 0) ? androidx.activity.e_2.b(type) : null;

		} else {

			label = null;
		}

		if ((dyFlgs & 0x5L) != 0L) {
			BindingAdapters.setVisible(colorView, targetValue);
			BindingAdapters.setVisible(previewImage, targetValue);
			// A new ColorDrawable is set on every visibility change, carrying the resolved colour.
			textView.setBackground(new ColorDrawable(colorText));
		}

		if ((dyFlgs & 0x6L) != 0L) {
			TextViewBindingAdapter.setText(textView, label);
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
	 * Variable 2 is the enabled flag (bit 1) and variable 1 the effect (bit 2); other ids return
	 * false.
	 */
	@Override
	public final boolean setVariable(final int i, final Object targetValue) {
		boolean bln = true;

		if (2 == i) {

			enabledFlag = (Boolean)targetValue;

			synchronized (this) {
				dirtyFlags |= 0x1L;
			}

			notifyPropertyChanged(2);

			requestRebind();

		} else if (1 == i) {

			styleData = (Effect.GlitchEffect)targetValue;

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
			this.dirtyFlags = 0x4L;
		}
		requestRebind();
	}
}
