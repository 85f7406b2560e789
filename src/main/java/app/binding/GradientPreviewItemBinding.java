/*
 * Binds one gradient-list item: a ColorGradient fills gradientPreview and a flag shows or hides
 * iconView. setVariable puts each value into the inherited mFlag or mImage field, marks a dirty
 * bit and requests a rebind. executeBindings then updates only the views whose bit is set.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import common.BindingAdapters;
import app.model.ColorGradient;

import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.view.FitWidthCardView;
import com.albevio.piceditor.photoeffect.view.GradientColorsPreviewView;

public final class GradientPreviewItemBinding extends ItemBindingBase {

	public final GradientColorsPreviewView gradientPreview;

	public final AppCompatImageView iconView;

	/**
	 * Dirty bits are 0x1 for the flag, 0x2 for the gradient and 0x4 for a full refresh, which the
	 * constructor and invalidateAll set.
	 */
	public long dirtyFlags = -1;

	public GradientPreviewItemBinding(View root) {
		this(root, ViewDataBinding.mapBindings(null, root, 3, null, null));
	}

	private GradientPreviewItemBinding(View root, Object[] bindings) {
		super(root);
		((FitWidthCardView) bindings[0]).setTag(null);
		gradientPreview = (GradientColorsPreviewView) bindings[1];
		gradientPreview.setTag(null);
		iconView = (AppCompatImageView) bindings[2];
		iconView.setTag(null);
		root.setTag(R.id.dataBinding, this);
		synchronized (this) {
			dirtyFlags = 4;
		}
		requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		Boolean flag = mFlag;
		ColorGradient image = mImage;
		long dirtyFlagsFtmlColorItem = dirtyFlags & 0x5L;
		// 0x6 is the gradient bit or the full-refresh bit. A null gradient is passed to setData as
		// it is.
		if ((dirtyFlags & 0x6L) != 0L) {
			gradientPreview.setData(image);
		}
		// 0x5 is the flag bit or the full-refresh bit. For example, after setVariable(2, true)
		// only this branch runs.
		if (dirtyFlagsFtmlColorItem != 0) {
			BindingAdapters.setVisible(iconView, flag);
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
		if (2 == variableId) {
			mFlag = (Boolean) variable;
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			notifyPropertyChanged(2);
			requestRebind();
		}
		else if (1 == variableId) {
			mImage = (ColorGradient) variable;
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			notifyPropertyChanged(1);
			requestRebind();
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 4;
		}
		requestRebind();
	}
}
