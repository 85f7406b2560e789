package binding;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import java.util.List;

import app.model.AssetItem;
import app.model.ColorGradient;
import app.model2.Tier;
import common.BindingAdapters;
import kotlin.collections.CollectionsKt;

/**
 * Shared body of the item bindings of the app module whose generated classes are not in the
 * tree. The layouts share one shape: the root (slot 0), an image (slot 1), a label (slot 2) and a
 * pro badge (slot 3). The items set their values by variable id, the same ids for every item:
 * 1 the item's data, 2 whether it is selected, 4 a name, 5 a text or header, 6 a preview name,
 * 9 the tiers (plans) that unlock it. A data value that is a path or url (or an asset item's path)
 * is loaded into the image, a colour int fills it, a gradient fills it with its colours; any other
 * data is left to the item's own views.
 */
public abstract class ItemDataBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final TextView labelView;
    public final View badgeView;

    /** The values last set, by variable id (1, 2, 4, 5, 6, 9). */
    public Object data;
    public Object selected;
    public Object name;
    public Object text;
    public Object previewName;
    public Object plans;

    public long dirtyFlags = -1L;

    protected ItemDataBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, null));
    }

    private ItemDataBinding(View root, Object[] bindings) {
        super(null, root, 0);
        ((View) bindings[0]).setTag(null);
        this.imageView = (ImageView) bindings[1];
        if (imageView != null) {
            imageView.setTag(null);
        }
        this.labelView = (TextView) bindings[2];
        if (labelView != null) {
            labelView.setTag(null);
        }
        this.badgeView = (View) bindings[3];
        if (badgeView != null) {
            badgeView.setTag(null);
        }
        root.setTag(com.allelix.foto.collagemaker.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1: data = variable; break;
            case 2: selected = variable; break;
            case 4: name = variable; break;
            case 5: text = variable; break;
            case 6: previewName = variable; break;
            case 9: plans = variable; break;
            default: return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(variableId);
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Variable 2 is the selected flag; while it is unset the row is not selected.
        getRoot().setSelected(selected instanceof Boolean && (Boolean) selected);
        if (labelView != null) {
            Object label = previewName != null ? previewName : text != null ? text : name;
            if (label instanceof CharSequence) {
                labelView.setText((CharSequence) label);
            }
        }
        if (imageView != null) {
            if (data instanceof Integer) {
                imageView.setBackgroundColor((Integer) data);
            } else if (data instanceof String) {
                BindingAdapters.loadImage(imageView, data);
            } else if (data instanceof AssetItem) {
                BindingAdapters.loadImage(imageView, ((AssetItem) data).getAssetFilePath());
            } else if (data instanceof ColorGradient) {
                imageView.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                        CollectionsKt.toIntArray(((ColorGradient) data).getColors())));
            }
        }
        if (badgeView != null) {
            // The badge shows for an item whose tiers do not include FREE; without tiers it hides.
            boolean locked = plans instanceof List && !((List<?>) plans).contains(Tier.FREE);
            BindingAdapters.setVisible(badgeView, locked);
        }
    }
}
