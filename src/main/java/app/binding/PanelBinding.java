/*
 * Abstract data-binding base that holds two views and two model fields for subclasses; it passes a
 * null binding component and the subclass's local field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.dialog.base.BaseViewModel;
import app.dialog.base.ViewModelFragment;

public abstract class PanelBinding extends ViewDataBinding {

	public final View firstView;
	public final View secondView;

	public BaseViewModel mainModel;
	public ViewModelFragment secondaryModel;

	public PanelBinding(View view, int localFieldCount, View firstView, View secondView) {
		super(null, view, localFieldCount);
		this.firstView = firstView;
		this.secondView = secondView;
	}
}
