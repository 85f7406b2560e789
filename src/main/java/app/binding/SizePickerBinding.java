/*
 * Binds the export size picker layout to a CustomSizeDialog held in the inherited sizeDialog
 * field. Two ClickListener instances route clicks back to onClick by id. Id 1, from the image
 * view, dismisses the dialog. Id 2, from the confirm frame, works out a Size and an export format,
 * reports them to the dialog's listener and dismisses it. executeBindings acts only on bit 0x2,
 * set by the constructor and invalidateAll, attaching both listeners and the radio labels. Setting
 * the dialog raises bit 0x1, which changes no views because onClick reads the field when clicked.
 */
package app.binding;

import android.util.Size;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.adapter.flex.ItemAdapter;
import callback.ClickListener;
import app.collage.item.ExportSizeItem;
import app.collage.sizepicker.CustomSizeDialog;
import collections.CollectionUtils;
import app.model2.ExportFormat;
import app.model2.ResolutionPreset;
import kotlin.text.StringsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.view.IEditText;

public final class SizePickerBinding extends ViewBindingBase2 implements ClickListener.ClickHandler {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    public final ClickListener confirmListener;
    public final ClickListener cancelListener;
    public final FrameLayout rootFrame;
    public final AppCompatImageView imageView;
    
    public SizePickerBinding(final View root) {
        // Twelve slots: 0 to 4 are taken by position, and 5 to 11 by layout id through viewIdMap.
        this(root, ViewDataBinding.mapBindings(null, root, 12, null, viewIdMap));
    }
    
    // Takes the views mapped once by the public constructor.
    private SizePickerBinding(final View root, final Object[] bindings) {
        // The parent gets the confirm frame (4), the two custom edit texts (9 and 8), the custom
        // image (7) and the two radio buttons (3 and 2).
        super(root, (FrameLayout) bindings[4], (IEditText) bindings[9], (IEditText) bindings[8], (AppCompatImageView) bindings[7], (RadioButton) bindings[3], (RadioButton) bindings[2]);
        this.dirtyFlags = -1L;
        ((FrameLayout)this.confirmLayout).setTag(null);
        (this.rootFrame = (FrameLayout)bindings[0]).setTag(null);
        (this.imageView = (AppCompatImageView)bindings[1]).setTag(null);
        ((RadioButton)this.jpgRadio).setTag(null);
        ((RadioButton)this.pngRadio).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The ids 1 and 2 given here are the viewId values onClick switches on; executeBindings
        // puts id 1 on the image view and id 2 on the confirm frame.
        this.cancelListener = new ClickListener(this, 1);
        this.confirmListener = new ClickListener(this, 2);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public final void onClick(final int viewId, final View view) {
        // Starts at 0 so that a height that fails to parse stays 0 and triggers the default-size
        // fallback.
        int customHeight = 0;
        boolean hasDialog = true;
        switch (viewId) {
            case 2: {
                final CustomSizeDialog sizeDialog = (CustomSizeDialog)this.sizeDialog;
                if (sizeDialog != null) {
                    hasDialog = true;
                }
                else {
                    hasDialog = false;
                }
                if (hasDialog) {
                    Size size;
                    // With the custom container selected, the typed width and height are used;
                    // otherwise the size comes from the preset selected in the adapter.
                    if (((LinearLayout)sizeDialog.findCachedViewById(R.id.llCustomContainer)).isSelected()) {
                        final String widthText = String.valueOf(((IEditText)sizeDialog.findCachedViewById(R.id.edtCustomWidth)).getText());
                        int customWidth;
                        try {
                            // toIntOrNull yields null for non-numeric or out-of-range text, which
                            // maps to 0 here.
                            final Integer parsedWidth = StringsKt.toIntOrNull(widthText);
                            if (parsedWidth != null) {
                                customWidth = parsedWidth;
                            }
                            else {
                                customWidth = 0;
                            }
                        }
                        catch (Exception e) {
                            customWidth = 0;
                        }
                        // Parsed the same way as the width. Example: width "1080" with an empty
                        // height leaves customHeight at 0, so the size comes from calculate(-1,
                        // ...) instead of new Size.
                        final String heightText = String.valueOf(((IEditText)sizeDialog.findCachedViewById(R.id.edtCustomHeight)).getText());
                        try {
                            final Integer parsedHeight = StringsKt.toIntOrNull(heightText);
                            if (parsedHeight != null) {
                                customHeight = parsedHeight;
                            }
                        }
                        catch (Exception e) {
                        }
                        // Invalid custom values fall back to the calculated default size.
                        size = (customWidth > 0 && customHeight > 0) ? new Size(customWidth, customHeight) : sizeDialog.getCalculator().calculate(-1, sizeDialog.getCustomSizeOrDefault());
                    }
                    else {
                        // Each missing step here (no adapter, no selected index, no item, no
                        // preset) returns early without reporting or dismissing, so the dialog
                        // stays open.
                        final ItemAdapter sizeAdapter = sizeDialog.sizeAdapter;
                        if (sizeAdapter == null) {
                            return;
                        }
                        final Integer index = CollectionUtils.findSelectedIndex(sizeAdapter.getSelectedIds());
                        if (index == null) {
                            return;
                        }
                        final int intValue = index;
                        final ItemAdapter<ExportSizeItem> sizeAdapter2 = sizeDialog.sizeAdapter;
                        if (sizeAdapter2 == null) {
                            return;
                        }
                        final ExportSizeItem item = sizeAdapter2.getItem(intValue);
                        if (item == null) {
                            return;
                        }
                        final ResolutionPreset exportSize = item.getExportSize();
                        if (exportSize == null) {
                            return;
                        }
                        // Passes the preset's max height as the first argument, where the custom
                        // branch passes -1.
                        size = sizeDialog.getCalculator().calculate(exportSize.getMaxHeight(), sizeDialog.getCustomSizeOrDefault());
                    }
                    // The dialog is dismissed even when no listener is set.
                    final CustomSizeDialog.OnSizeSelectedListener sizeSelectedListener = sizeDialog.getSizeSelectedListener();
                    if (sizeSelectedListener != null) {
                        // JPEG only when the checked id is rdJpg; any other id, including -1 for
                        // no selection, gives PNG.
                        sizeSelectedListener.onSizeSelected(size, (((RadioGroup)sizeDialog.findCachedViewById(R.id.radioGroupMimeType)).getCheckedRadioButtonId() == R.id.rdJpg) ? ExportFormat.JPEG : ExportFormat.PNG);
                    }
                    sizeDialog.dismiss();
                    break;
                }
                break;
            }
            case 1: {
                // Cancel only dismisses, and does nothing while no dialog is set.
                final CustomSizeDialog sizeDialog2 = (CustomSizeDialog)this.sizeDialog;
                if (sizeDialog2 != null) {
                    hasDialog = true;
                }
                else {
                    hasDialog = false;
                }
                if (hasDialog) {
                    sizeDialog2.dismiss();
                    break;
                }
                break;
            }
        }
    }
    
    @Override
    public final void executeBindings() {
        boolean changed = false;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String jpgText = null;
        String pngText = null;
        labels: {
            // On a full pass the radio buttons get fixed texts; otherwise both stay null but are
            // never applied, because changed stays false.
            if ((dirtyFlags & 0x2L) != 0x0L) {
                jpgText = "JPEG";
                pngText = "PNG";
                break labels;
            }
            jpgText = (pngText = null);
        }
        if ((dirtyFlags & 0x2L) != 0x0L) {
            changed = true;
        }
        // Only a 0x2 pass reattaches the listeners and labels; a dialog change alone leaves the
        // views as they are.
        if (changed) {
            ((FrameLayout)this.confirmLayout).setOnClickListener(this.confirmListener);
            this.imageView.setOnClickListener(this.cancelListener);
            TextViewBindingAdapter.setText((RadioButton)this.jpgRadio, jpgText);
            TextViewBindingAdapter.setText((RadioButton)this.pngRadio, pngText);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        boolean handled = false;
        // Variable id 3 is the dialog; any other id returns false.
        if (3 == variableId) {
            this.sizeDialog = (CustomSizeDialog)value;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(3);
            this.requestRebind();
            handled = true;
        }
        return handled;
    }
    
    static {
        (viewIdMap = new SparseIntArray()).put(R.id.recyclerView, 5);
        // Only slots 5 to 11 need id lookup; slots 0 to 4 are filled by position.
        viewIdMap.put(R.id.llCustomContainer, 6);
        viewIdMap.put(R.id.imageSelectedCustom, 7);
        viewIdMap.put(R.id.edtCustomWidth, 8);
        viewIdMap.put(R.id.edtCustomHeight, 9);
        viewIdMap.put(R.id.radioGroupMimeType, 10);
        viewIdMap.put(R.id.tvConfirm, 11);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Back to 0x2 alone, so the next pass reattaches both listeners and relabels the
            // radios.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
