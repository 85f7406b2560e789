package com.jibase.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

/**
 * A feature button: an icon above a short label. Selection is passed on to both children, so
 * selector drawables and colour lists on them follow the item's selected state.
 */
public class ItemView extends LinearLayout {

    private final AppCompatImageView iconView;
    private final TextView textView;

    public ItemView(Context context) {
        this(context, null);
    }

    public ItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, getResources().getDisplayMetrics());
        iconView = new AppCompatImageView(context);
        addView(iconView, new LayoutParams(iconSize, iconSize));
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);
        textView.setMaxLines(1);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public AppCompatImageView getIconView() {
        return iconView;
    }

    public TextView getTextView() {
        return textView;
    }

    public void setItemIcon(int resId) {
        iconView.setImageResource(resId);
    }

    /** Loads the icon from a path or uri string (asset, file or remote). */
    public void setItemIcon(String path) {
        Glide.with(this).load(path).into(iconView);
    }

    public void setItemText(int resId) {
        if (resId == 0) {
            textView.setText(null);
        } else {
            textView.setText(resId);
        }
    }

    public void setItemText(CharSequence text) {
        textView.setText(text);
    }
}
