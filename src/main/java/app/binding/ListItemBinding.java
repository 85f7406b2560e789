/*
 * Binds one font-list row. The selection flag marks the row and its label selected, the font item
 * supplies the thumbnail and name, and the tier list decides whether the badge shows. setVariable
 * stores each value in the base fields and sets its dirty bit; executeBindings takes the bits and
 * reruns only the affected groups.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import common.BindingAdapters;
import app.model.FontResponse;
import app.model2.Tier;

import com.allelix.foto.collagemaker.R;

import java.util.List;

public final class ListItemBinding extends ItemListBaseBinding {

	public final FrameLayout rootLayout;

	public final AppCompatImageView thumbView;

	public final TextView labelView;

	public final AppCompatImageView badgeView;

	/**
	 * Dirty bits are 0x1 for selected, 0x2 for tagList, 0x4 for item and 0x8 for a full refresh,
	 * which the constructor and invalidateAll set.
	 */
	public long dirtyFlags = -1;

	public ListItemBinding(View root) {
		this(root, ViewDataBinding.mapBindings(null, root, 4, null, null));
	}

	private ListItemBinding(View root, Object[] bindings) {
		super(root);
		rootLayout = (FrameLayout) bindings[0];
		rootLayout.setTag(null);
		thumbView = (AppCompatImageView) bindings[1];
		thumbView.setTag(null);
		labelView = (TextView) bindings[2];
		labelView.setTag(null);
		badgeView = (AppCompatImageView) bindings[3];
		badgeView.setTag(null);
		root.setTag(R.id.dataBinding, this);
		synchronized (this) {
			dirtyFlags = 8;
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
		Boolean flag = selected;
		List<Tier> tags = tagList;
		FontResponse.FontItem item = this.item;
		// Each mask is its variable's bit plus 0x8: 0x9 for selected, 0xA for the tags and 0xC for
		// the item. A full refresh therefore runs all three groups.
		long dirtyFlagsFxmlResourceDatatagsTagsContainsTier0 = dirtyFlags & 0x9L;
		long dirtyFlagsFTagsContainsTier0 = (dirtyFlags & 0xAL);
		boolean tagsContainsTier0 = false;
		if (dirtyFlagsFTagsContainsTier0 != 0) {
			// A null list counts as not containing FREE, so the badge shows; a list of [FREE]
			// hides it.
			if (tags != null) {
				tagsContainsTier0 = tags.contains(Tier.FREE);
			}
			// The badge is shown for items that are not free
			tagsContainsTier0 = !tagsContainsTier0;
		}
		String itemName = null;
		String itemPreview = null;
		String itemPath = null;
		long dirtyFlagsFitem = (dirtyFlags & 0xCL);
		if (dirtyFlagsFitem != 0) {
			// With a null item, the name, path and preview stay null and are still passed to
			// loadImage and setText.
			if ((item) != null) {
				itemName = item.getName();
				itemPath = item.getPath();
				itemPreview = item.getPreview();
			}
		}
		if (dirtyFlagsFxmlResourceDatatagsTagsContainsTier0 != 0L) {
			BindingAdapters.setSelected(rootLayout, flag);
			BindingAdapters.setSelected(labelView, flag);
		}
		if (dirtyFlagsFitem != 0) {
			BindingAdapters.loadImage(thumbView, itemPath, itemPreview);
			TextViewBindingAdapter.setText(labelView, itemName);
		}
		if (dirtyFlagsFTagsContainsTier0 != 0) {
			BindingAdapters.setVisible(badgeView, tagsContainsTier0);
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
			this.selected = (Boolean) variable;
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			notifyPropertyChanged(2);
			requestRebind();
		}
		else if (9 == variableId) {
			// Variable id 9 carries the tier list and marks bit 0x2.
			this.tagList = (List<Tier>) variable;
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			notifyPropertyChanged(9);
			requestRebind();
		}
		else if (1 == variableId) {
			this.item = (FontResponse.FontItem) variable;
			synchronized (this) {
				dirtyFlags |= 0x4L;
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
			dirtyFlags = 8;
		}
		requestRebind();
	}
}
