/*
 * Binds a perspective screen whose two seek bars and two labels track the primary and secondary
 * alpha LiveData of an AlphaSettings view model. Two image buttons reset the fragment's horizontal
 * or vertical perspective seek bar to 50. setVariable and onFieldChange only set bits in
 * dirtyFlags and call requestRebind. executeBindings takes and clears those bits under the lock,
 * then updates only the views whose inputs changed. Bit 16 marks a full first bind, which also
 * attaches the click listeners.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.perspective.BackgroundPerspectiveFragment;
import com.albevio.piceditor.photoeffect.view.ISeekBar;

import app.dialog.base.OneShotLiveData;
import app.settings.AlphaSettings;
import callback.ClickListener;

public final class BackgroundPerspectiveBinding extends ElriTecBaseBinding
		implements
				ClickListener.ClickHandler {
	/**
	 * Maps the ids R.id.tv and R.id.tv2 to slots 7 and 8 of the array filled by mapBindings; the
	 * other slots come from the layout's tagged views.
	 */
	public static final SparseIntArray VIEW_IDS;
	static {
		VIEW_IDS = new SparseIntArray();
		VIEW_IDS.put(R.id.tv, 7);
		VIEW_IDS.put(R.id.tv2, 8);
	}

	// 0x1 / 0x2: the two LiveData values, 0x4: view model, 0x8: fragment, 0x10: first bind
	public long dirtyFlags;
	/**
	 * Forwards clicks to onClick with action 2; it is attached to closeButton.
	 */
	public final ClickListener horizontalResetListener;
	/**
	 * Forwards clicks to onClick with action 1; it is attached to backgroundView.
	 */
	public final ClickListener verticalResetListener;

	public BackgroundPerspectiveBinding(final View view) {
		// Nine slots: slot 0 is the root NestedScrollView, slots 1 to 6 are tagged views, and
		// slots 7 and 8 come from VIEW_IDS.
		this(view, ViewDataBinding.mapBindings(null, view, 9, null, VIEW_IDS));
	}

	private BackgroundPerspectiveBinding(final View view, final Object[] bindings) {
		super(view,
			  (AppCompatImageView) bindings[4],
			  (AppCompatImageView) bindings[1],
			  (ISeekBar) bindings[5],
			  (ISeekBar) bindings[2],
			  (TextView) bindings[7],
			  (TextView) bindings[8],
			  (TextView) bindings[6],
			  (TextView) bindings[3]);
		// All bits are set while construction runs; the value is replaced with 16 before the first
		// rebind is requested.
		this.dirtyFlags = -1L;
		// Clears the binding tags the layout put on every bound view, the root scroll view
		// included.
		this.closeButton.setTag(null);
		((AppCompatImageView) this.backgroundView).setTag(null);
		((NestedScrollView) bindings[0]).setTag(null);
		((ISeekBar) this.navigatorView).setTag(null);
		((ISeekBar) this.previewView).setTag(null);
		((TextView) this.titleView).setTag(null);
		((TextView) this.contentView).setTag(null);
		// Registers this binding on the root view under R.id.dataBinding.
		view.setTag(R.id.dataBinding, this);
		this.horizontalResetListener = new ClickListener(this, 2);
		this.verticalResetListener = new ClickListener(this, 1);
		synchronized (this) {
			// 16 is in every mask executeBindings tests (21, 22, 23), so the first pass binds both
			// alpha values and attaches the listeners.
			this.dirtyFlags = 16L;
		}
		this.requestRebind();
	}

	@Override
	public final void onClick(int action, View view) {
		// Action 2 resets the horizontal seek bar and action 1 the vertical one; any other action
		// does nothing. Both read the fragment at click time, so a click before variable 3 is set
		// is ignored.
		switch (action) {
			case 2: {
				BackgroundPerspectiveFragment callback;
				boolean androidxViewViewgroupTag2;
				// activity holds the BackgroundPerspectiveFragment set through variable 3.
				callback = (BackgroundPerspectiveFragment) this.activity;
				androidxViewViewgroupTag2 = (callback != null);
				if (androidxViewViewgroupTag2) {
					((ISeekBar) (callback.findCachedView(R.id.skHorizontal)))
							.setProgress(50);
					// The progress is read back after setProgress(50), and applyPerspective gets
					// false for horizontal here and true for vertical below.
					callback.applyPerspective(false,
											  ((ISeekBar) (callback.findCachedView(
													  R.id.skHorizontal)))
													  .getProgress());
				}
			}
			break;
			case 1: {
				BackgroundPerspectiveFragment callback;
				boolean androidxViewViewgroupTag2;
				callback = (BackgroundPerspectiveFragment) this.activity;
				androidxViewViewgroupTag2 = (callback != null);
				if (androidxViewViewgroupTag2) {
					((ISeekBar) (callback.findCachedView(R.id.skVertical)))
							.setProgress(50);
					callback.applyPerspective(true,
											  ((ISeekBar) (callback.findCachedView(
													  R.id.skVertical)))
													  .getProgress());
				}
			}
			break;
		}
	}

	@Override
	public final void executeBindings() {
		String valueOf;
		int secondaryAlphaGetValueM;
		boolean androidxDatabindingViewdatabindingSafeUnboxSecondaryAlphaGetValue;
		String valueOf2;
		Integer primaryAlphaGetValue;
		boolean androidxDatabindingViewdatabindingSafeUnboxPrimaryAlphaGetValue;
		Integer secondaryAlphaGetValue = null;
		long valueOf3;
		int valueOf4 = 0;
		AlphaSettings viewModel;
		// Bits set by another thread after this snapshot are kept for the next pass, because the
		// field is only cleared inside the lock.
		synchronized (this) {
			valueOf3 = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		// toolbar holds the AlphaSettings view model set through variable 11.
		viewModel = (AlphaSettings) this.toolbar;
		// 23 is 16|4|2|1: first bind, view model, or either LiveData changed.
		if ((valueOf3 & 23L) != 0L) {
			androidxDatabindingViewdatabindingSafeUnboxSecondaryAlphaGetValue = true;
			// 21 is 16|4|1, the inputs of the primary alpha.
			if ((valueOf3 & 21L) != 0L) {
				LiveData androidxLifecycleMutablelivedataIPrimaryalpha;
				if (viewModel != null) {
					androidxLifecycleMutablelivedataIPrimaryalpha =
							viewModel.getPrimaryAlpha();
				} else {
					androidxLifecycleMutablelivedataIPrimaryalpha = null;
				}
				// Local field 0 observes the primary LiveData, so its changes reach onFieldChange
				// with id 0.
				updateLiveDataRegistration(0,
						androidxLifecycleMutablelivedataIPrimaryalpha);
				primaryAlphaGetValue = ((androidxLifecycleMutablelivedataIPrimaryalpha != null) ?
						((Integer) androidxLifecycleMutablelivedataIPrimaryalpha.getValue())
						: (null));
				androidxDatabindingViewdatabindingSafeUnboxPrimaryAlphaGetValue = (primaryAlphaGetValue == null);
				// safeUnbox turns a null Integer into 0.
				int primaryAlphaGetValueM = ViewDataBinding.safeUnbox(primaryAlphaGetValue);
				if ((valueOf3 & 21L) != 0L) {
					if (androidxDatabindingViewdatabindingSafeUnboxPrimaryAlphaGetValue) {
						valueOf3 |= 256L;
					} else {
						valueOf3 |= 128L;
					}
				}
				// The label is centred on 50: a value of 75 shows "25" and 50 shows "0".
				primaryAlphaGetValueM -= 50;
				valueOf = String.valueOf(primaryAlphaGetValueM);
			} else {
				primaryAlphaGetValue = null;
				valueOf = null;
				androidxDatabindingViewdatabindingSafeUnboxPrimaryAlphaGetValue = false;
			}
			// 22 is 16|4|2, the inputs of the secondary alpha; local field 1 observes that
			// LiveData.
			if ((valueOf3 & 22L) != 0L) {
				LiveData androidxLifecycleMutablelivedataIPrimaryalpha2;
				if (viewModel != null) {
					androidxLifecycleMutablelivedataIPrimaryalpha2 =
							viewModel.getSecondaryAlpha();
				} else {
					androidxLifecycleMutablelivedataIPrimaryalpha2 = null;
				}
				updateLiveDataRegistration(1,
						androidxLifecycleMutablelivedataIPrimaryalpha2);
				if (androidxLifecycleMutablelivedataIPrimaryalpha2 != null) {
					secondaryAlphaGetValue = (Integer) androidxLifecycleMutablelivedataIPrimaryalpha2.getValue();
				}
				// The null marker starts as true and turns false only when the secondary LiveData
				// holds a value.
				if (secondaryAlphaGetValue != null) {
					androidxDatabindingViewdatabindingSafeUnboxSecondaryAlphaGetValue = false;
				}
				secondaryAlphaGetValueM = ViewDataBinding.safeUnbox(secondaryAlphaGetValue);
				if ((valueOf3 & 22L) != 0L) {
					if (androidxDatabindingViewdatabindingSafeUnboxSecondaryAlphaGetValue) {
						valueOf3 |= 64L;
					} else {
						valueOf3 |= 32L;
					}
				}
				// Same offset as the primary label: a value of 30 shows "-20".
				valueOf2 = String.valueOf((secondaryAlphaGetValueM - 50));
			} else {
				valueOf2 = null;
				androidxDatabindingViewdatabindingSafeUnboxSecondaryAlphaGetValue = false;
			}
		} else {
			primaryAlphaGetValue = null;
			valueOf = null;
			androidxDatabindingViewdatabindingSafeUnboxPrimaryAlphaGetValue = false;
			valueOf2 = null;
			androidxDatabindingViewdatabindingSafeUnboxSecondaryAlphaGetValue = false;
		}
		// Seek bar progress falls back to 50 when the LiveData value is null; otherwise it is the
		// raw value, for example 30.
		if ((valueOf3 & 22L) != 0L) {
			if (androidxDatabindingViewdatabindingSafeUnboxSecondaryAlphaGetValue) {
				secondaryAlphaGetValueM = 50;
			} else {
				secondaryAlphaGetValueM = secondaryAlphaGetValue.intValue();
			}
		} else {
			secondaryAlphaGetValueM = 0;
		}
		if ((valueOf3 & 21L) != 0L) {
			if (androidxDatabindingViewdatabindingSafeUnboxPrimaryAlphaGetValue) {
				valueOf4 = 50;
			} else {
				valueOf4 = primaryAlphaGetValue.intValue();
			}
		}
		// Bit 16 is set only by the constructor and invalidateAll, so listeners are attached on
		// full binds only.
		if ((valueOf3 & 16L) != 0L) {
			this.closeButton.setOnClickListener(this.horizontalResetListener);
			((AppCompatImageView) this.backgroundView).setOnClickListener(this.verticalResetListener);
		}
		// The secondary alpha drives navigatorView and titleView; the primary alpha drives
		// previewView and contentView.
		if ((valueOf3 & 22L) != 0L) {
			SeekBarBindingAdapter.setProgress((ISeekBar) this.navigatorView,
										  secondaryAlphaGetValueM);
			TextViewBindingAdapter.setText((TextView) this.titleView, valueOf2);
		}
		if ((valueOf3 & 21L) != 0L) {
			SeekBarBindingAdapter.setProgress((ISeekBar) this.previewView,
										  valueOf4);
			TextViewBindingAdapter.setText((TextView) this.contentView, valueOf);
		}
	}


	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0;
		}
	}


	/**
	 * Registration id 0 is the primary alpha LiveData and id 1 the secondary one. A non-zero field
	 * id, or any other registration, is rejected. An accepted change sets bit 1 or bit 2 and
	 * returns true, so a rebind follows.
	 */
	@Override
	public final boolean onFieldChange(final int androidxDatabindingViewdatabindingKBinderruntimeLegacyKClassupdateRegistration, final Object value, final int androidxDatabindingViewdatabindingKBinderFlagMapping) {
		switch (androidxDatabindingViewdatabindingKBinderruntimeLegacyKClassupdateRegistration) {
			default: {
				return false;
			}
			case 1: {
				OneShotLiveData androidxLifecycleLivedataIPrimaryalpha;
				androidxLifecycleLivedataIPrimaryalpha = (OneShotLiveData) value;
				if (androidxDatabindingViewdatabindingKBinderFlagMapping != 0) {
					return false;
				}
				break;
			}
			case 0: {
				OneShotLiveData androidxLifecycleLivedataIPrimaryalpha;
				androidxLifecycleLivedataIPrimaryalpha = (OneShotLiveData) value;
				if (androidxDatabindingViewdatabindingKBinderFlagMapping != 0) {
					return false;
				}
				break;
			}
		}
		synchronized (this) {
			if (androidxDatabindingViewdatabindingKBinderruntimeLegacyKClassupdateRegistration == 0) {
				this.dirtyFlags |= 0x1L;
				return true;
			}
			this.dirtyFlags |= 0x2L;
			return true;
		}
	}

	/**
	 * Variable 11 stores the view model and sets bit 4; variable 3 stores the fragment and sets
	 * bit 8. Other ids return false. No mask in executeBindings tests bit 8, because the fragment
	 * is only read when a click happens.
	 */
	@Override
	public final boolean setVariable(final int variableId, final Object value) {
		AlphaSettings toolbar;
		BackgroundPerspectiveFragment activity;
		if (11 == variableId) {
			toolbar = (AlphaSettings) value;
			this.toolbar = toolbar;
			synchronized (this) {
				this.dirtyFlags |= 0x4L;
			}
			this.notifyPropertyChanged(11);
			this.requestRebind();
		} else if (3 == variableId) {
			activity = (BackgroundPerspectiveFragment) value;
			this.activity = activity;
			synchronized (this) {
				this.dirtyFlags |= 0x8L;
			}
			this.notifyPropertyChanged(3);
			this.requestRebind();
		} else {
			return false;
		}
		return true;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Resets to the first-bind bit only, which rebinds every view and listener.
			this.dirtyFlags = 16L;
		}
		requestRebind();
	}
}
