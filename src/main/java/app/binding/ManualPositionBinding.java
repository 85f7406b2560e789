/*
 * Binds the manual positioning panel: four buttons move the element through the fragment, and a
 * counter LiveData drives the seek bar and the title. Setting the toolbar variable, a
 * CounterState, makes executeBindings register its counterState LiveData as local field 0. Later
 * value changes arrive in onFieldChange, set bit 0x1 and trigger another pass. The fragment
 * variable only feeds onClick, which reads it at click time, so it causes no view update. Button
 * listeners are attached only on a full refresh.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import callback.ClickListener;
import app.counter.CounterState;
import app.dialog.base.OneShotLiveData;

import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.position.manual.PositionManualFragment;
import com.albevio.piceditor.photoeffect.view.ISeekBar;

public final class ManualPositionBinding extends BaseFragmentBinding implements ClickListener.ClickHandler {

	/**
	 * Maps view ids to slots 7 to 10 of the mapped array. The size 11 passed to mapBindings must
	 * exceed the highest slot, which is 10.
	 */
	public static final SparseIntArray manualIds = new SparseIntArray();

	static {
		manualIds.put(R.id.guideline, 9);
		manualIds.put(R.id.guidelineRight, 10);
		manualIds.put(R.id.none, 8);
		manualIds.put(R.id.tvManualTitle, 7);
	}

	public final AppCompatImageView buttonOne;

	public final AppCompatImageView buttonTwo;

	public final AppCompatImageView buttonThree;

	public final AppCompatImageView buttonFour;

	public final ClickListener listenerTwo;

	public final ClickListener listenerThree;

	public final ClickListener listenerOne;

	public final ClickListener listenerFour;

	/**
	 * Dirty bits are 0x1 for a changed counter value, 0x2 for the toolbar, 0x4 for the fragment
	 * and 0x8 for a full refresh, which the constructor and invalidateAll set.
	 */
	public long dirtyFlags = -1;

	public ManualPositionBinding(View root) {
		this(root, ViewDataBinding.mapBindings(null, root, 11, null, manualIds));
	}

	private ManualPositionBinding(View root, Object[] bindings) {
		super(root, (Guideline) bindings[10], (AppCompatImageView) bindings[8], (ISeekBar) bindings[1], (TextView) bindings[2], (TextView) bindings[7]);
		Guideline guideline = (Guideline) bindings[9];
		((ConstraintLayout) bindings[0]).setTag(null);
		buttonOne = (AppCompatImageView) bindings[3];
		buttonOne.setTag(null);
		buttonTwo = (AppCompatImageView) bindings[4];
		buttonTwo.setTag(null);
		buttonThree = (AppCompatImageView) bindings[5];
		buttonThree.setTag(null);
		buttonFour = (AppCompatImageView) bindings[6];
		buttonFour.setTag(null);
		((ISeekBar) secondaryView).setTag(null);
		titleView.setTag(null);
		root.setTag(R.id.dataBinding, this);
		// Each listener's id selects the case in onClick. Through executeBindings, ids 1 to 4
		// belong to buttonOne through buttonFour.
		listenerTwo = new ClickListener(this, 2);
		listenerThree = new ClickListener(this, 3);
		listenerOne = new ClickListener(this, 1);
		listenerFour = new ClickListener(this, 4);
		synchronized (this) {
			dirtyFlags = 8;
		}
		requestRebind();
	}

	@Override
	public void onClick(int listenerId, View v) {
		PositionManualFragment fragment;
		// Button ids map to translate arguments out of order: 1 gives 2, 2 gives 4, 3 gives 3 and
		// 4 gives 1. Any other id does nothing, and so does a click before the fragment is set.
		switch(listenerId) {
			case 1: {
				fragment = (PositionManualFragment) this.fragment;
				if ((fragment != null)) {
					fragment.translate(2);
				}
				break;
			}
			case 2: {
				fragment = (PositionManualFragment) this.fragment;
				if ((fragment != null)) {
					fragment.translate(4);
				}
				break;
			}
			case 3: {
				fragment = (PositionManualFragment) this.fragment;
				if ((fragment != null)) {
					fragment.translate(3);
				}
				break;
			}
			case 4: {
				fragment = (PositionManualFragment) this.fragment;
				if ((fragment != null)) {
					fragment.translate(1);
				}
				break;
			}
		}
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		CounterState toolbar = (CounterState) this.toolbar;
		String toolbarStateObserveTitle = null;
		Integer toolbarStateObserveValue = null;
		boolean toolbarStateObserveValueImMIntegermValue5 = false;
		int toolbarStateObserveValueImMIntegermValue5_1 = 0;
		// 0xB is the value, toolbar or full-refresh bit, so a fragment change alone (0x4) skips
		// the counter work.
		long dirtyFlagsFxmlResourceDatatoolbar = dirtyFlags & 0xBL;
		if (dirtyFlagsFxmlResourceDatatoolbar != 0) {
			LiveData toolbarStateObserve = null;
			if ((toolbar) != null) {
				toolbarStateObserve = toolbar.counterState;
			}
			// When there is no toolbar, null is registered, which drops any earlier registration
			// for field 0. A replaced CounterState therefore stops feeding this binding.
			updateLiveDataRegistration(0, toolbarStateObserve);
			if (toolbarStateObserve != null) {
				toolbarStateObserveValue = (Integer) toolbarStateObserve.getValue();
			}
			toolbarStateObserveValueImMIntegermValue5 = toolbarStateObserveValue == null;
			if ((dirtyFlagsFxmlResourceDatatoolbar) != 0) {
				if (toolbarStateObserveValueImMIntegermValue5) {
					dirtyFlags |= 0x20L;
				}
				else {
					dirtyFlags |= 0x10L;
				}
			}
		}
		// A missing toolbar or a null value counts as 0. For example, value 4 sets the seek bar to
		// 4 and formats the title with 5, while no value gives 0 and 1.
		if ((dirtyFlags & 0xBL) != 0) {
			if (toolbarStateObserveValueImMIntegermValue5) {
				toolbarStateObserveValueImMIntegermValue5_1 = 0;
			}
			else {
				toolbarStateObserveValueImMIntegermValue5_1 = toolbarStateObserveValue;
			}
			// The title shows the counter value counted from one
			toolbarStateObserveTitle = String.format(titleView.getResources().getString(R.string.format_manual), (toolbarStateObserveValueImMIntegermValue5_1 + 1));
		}
		// The click listeners are attached once per full refresh because they do not depend on any
		// variable.
		if ((dirtyFlags & 0x8L) != 0) {
			buttonOne.setOnClickListener(listenerOne);
			buttonTwo.setOnClickListener(listenerTwo);
			buttonThree.setOnClickListener(listenerThree);
			buttonFour.setOnClickListener(listenerFour);
		}
		if ((dirtyFlags & 0xBL) != 0) {
			SeekBarBindingAdapter.setProgress((ISeekBar) secondaryView, toolbarStateObserveValueImMIntegermValue5_1);
			TextViewBindingAdapter.setText(titleView, toolbarStateObserveTitle);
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
		switch(variableId) {
			case 11: {
				// Variable id 11 is the CounterState. Only its bit 0x2 is set here, and its
				// LiveData is looked up during the next pass.
				this.toolbar = (CounterState) variable;
				synchronized (this) {
					dirtyFlags |= 0x2L;
				}
				notifyPropertyChanged(11);
				requestRebind();
				break;
			}
			case 3: {
				this.fragment = (PositionManualFragment) variable;
				synchronized (this) {
					dirtyFlags |= 0x4L;
				}
				notifyPropertyChanged(3);
				requestRebind();
				break;
			}
			default: {
				variableSet = false;
			}
		}
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Only local field 0, the counter LiveData, is observed; other ids are ignored.
		switch(localFieldId) {
			case 0: {
				return onChangeToolbarStateCounterState(((OneShotLiveData) object), fieldId);
			}
		}
		return false;
	}

	private boolean onChangeToolbarStateCounterState(OneShotLiveData toolbarStateCounterState, int fieldId) {
		// Field id 0 stands for a change of the whole observed value
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 8;
		}
		requestRebind();
	}
}
