/*
 * Renders one aspect ratio choice from an AspectRatioItemViewState as a rounded background, an
 * icon, a title and the frame's size. setAspectRatioItem stores the state and sets dirty bit 1,
 * and invalidateAll sets bit 2. When either bit is set, executeBindings reads the bits under the
 * lock, derives every value from the state's item and its selected flag, and applies them to the
 * frame, image and title. Colors switch between the item's selected and unselected values.
 */
package aspectratio;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import aspectmodel.AspectRatioItemViewState;

import com.allelix.foto.collagemaker.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.content.res.AppCompatResources;

import kotlin.NoWhenBranchMatchedException;

public final class AspectRatioItemBindingImpl extends AspectRatioItemBinding {

    /**
     * Bits: 1 item set, 2 full invalidate; mask 3 covers both.
     */
    public long dirtyFlags = -1L;

    public final AppCompatImageView imageView;

    public AspectRatioItemBindingImpl(View _root) {
        // Collects the 4 views without an id map.
        this(_root, ViewDataBinding.mapBindings(null, _root, 4, null, null));
    }

    private AspectRatioItemBindingImpl(View _root, Object[] _views) {
        // Slot 1 is the frame, 3 the title and 2 the icon; slot 0 is the root LinearLayout.
        super(_root, ((FrameLayout) _views[1]), ((AppCompatTextView) _views[3]));
        this.frameLayout.setTag(null);
        ((LinearLayout) _views[0]).setTag(null);
        this.imageView = (AppCompatImageView) _views[2];
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        AspectRatioItemViewState bindingModel = this.aspectRatioItem;
        int titleColor = 0;
        Drawable layoutBackground = null;
        long dirty = flags & 3L;
        String titleText;
        int flagColor;
        Drawable imageDrawable;
        // With no item, the icon, title and icon tint stay null or 0, and the background stays
        // null.
        if (dirty != 0L && bindingModel != null) {
            boolean isSelected = bindingModel.isSelected;
            // A selected item uses selectedColor for the title and any other uses unselectedColor;
            // the else branch cannot be reached for a boolean.
            if (isSelected) {
                titleColor = bindingModel.item.selectedColor;
            } else if (!isSelected) {
                titleColor = bindingModel.item.unselectedColor;
            } else {
                throw new NoWhenBranchMatchedException();
            }

            Context context = getRoot().getContext();
            Intrinsics.checkNotNullParameter(context, "context");
            int resId = bindingModel.item.iconRes;
            // An iconRes of 0 means no icon, so the image is cleared instead of loading resource
            // 0.
            imageDrawable = resId != 0 ? AppCompatResources.getDrawable(context, resId) : null;
            context = getRoot().getContext();
            Intrinsics.checkNotNullParameter(context, "context");
            titleText = context.getString(bindingModel.item.aspectRatioNameRes);
            Intrinsics.checkNotNullExpressionValue(titleText, "context.getString(aspect…oItem.aspectRatioNameRes)");

            isSelected = bindingModel.isSelected;
            if (isSelected) {
                flagColor = bindingModel.item.selectedIconColor;
            } else if (!isSelected) {
                flagColor = bindingModel.item.unselectedIconColor;
            } else {
                throw new NoWhenBranchMatchedException();
            }

            context = getRoot().getContext();
            Intrinsics.checkNotNullParameter(context, "context");
            // The gradient has no colors, so the solid color set below fills it. Shape 0 is
            // GradientDrawable.RECTANGLE, with corners rounded by the aspect_lib_shape_radius
            // dimension.
            layoutBackground = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[0]);
            float radius = (float)context.getResources().getDimensionPixelSize(R.dimen.aspect_lib_shape_radius);
            ((GradientDrawable)layoutBackground).setCornerRadius(radius);
            int layer = 0;
            ((GradientDrawable)layoutBackground).setShape(layer);

            isSelected = bindingModel.isSelected;
            if (isSelected) {
                ((GradientDrawable)layoutBackground).setColor(bindingModel.item.selectedColor);
            } else if (!isSelected) {
                ((GradientDrawable)layoutBackground).setColor(bindingModel.item.unselectedColor);
            }
        } else {
            imageDrawable = null;
            titleText = null;
            flagColor = 0;
        }

        // The size step reads the item without a null test, so an item must be set before bindings
        // run; otherwise the check throws.
        if(dirty != 0L) {
            this.frameLayout.setBackground(layoutBackground);
            View layoutWidget = this.frameLayout;
            Intrinsics.checkNotNullParameter(layoutWidget, "layout");
            Intrinsics.checkNotNullParameter(bindingModel, "aspectRatioItemViewState");
            ViewGroup.LayoutParams layoutParams = layoutWidget.getLayoutParams();
            Context context = layoutWidget.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "layout.context");
            // heightRes and widthRes are dimension resources converted to whole pixels, which lets
            // each item set its own frame size.
            int height = context.getResources().getDimensionPixelSize(bindingModel.item.heightRes);
            layoutParams.height = height;
            context = layoutWidget.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "layout.context");
            int width = context.getResources().getDimensionPixelSize(bindingModel.item.widthRes);
            layoutParams.width = width;
            layoutWidget.setLayoutParams(layoutParams);

            this.imageView.setImageDrawable(imageDrawable);
            TextViewBindingAdapter.setText(this.titleView, titleText);
            this.titleView.setTextColor(titleColor);

            if(android.os.Build.VERSION.SDK_INT >= 8) {
                // flagColor tints the icon with the item's selected or unselected icon color.
                this.imageView.setColorFilter(flagColor);
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean result;
        // Variable id 10 is the only one accepted; any other is reported as not handled.
        if (10 == variableId) {
            setAspectRatioItem((AspectRatioItemViewState) value);
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final void setAspectRatioItem(AspectRatioItemViewState bindingModel) {
        this.aspectRatioItem = bindingModel;
        synchronized(this) {
            // OR-ing keeps a pending invalidate bit, so the next rebind still covers both reasons.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

}
