/*
 * Abstract base whose four constructors accept different view sets and store them in shared
 * general-purpose fields. This lets one class serve layouts with or without a seek bar, list or
 * frame.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.albevio.piceditor.photoeffect.view.ISeekBar;

public abstract class SeekBinding extends ViewDataBinding {
    /**
     * Each constructor must assign the three final fields mRoot, mBackground and mPager. Fields
     * that are not passed stay null.
     */
    public SeekBinding(View root, int localFieldCount, AppCompatImageView mRoot, ISeekBar mBackground, TextView mPager) {
        super((Object) null, root, localFieldCount);
        this.mRoot = mRoot;
        this.mBackground = mBackground;
        this.mPager = mPager;
    }

    /**
     * This constructor reserves no local fields. The third and fourth reserve one, and the first
     * takes the count from the caller.
     */
    public SeekBinding(View root, AppCompatImageView mRoot, AppCompatImageView mBackground, FrameLayout mFrame, View mPager, RecyclerView mContent) {
        super((Object) null, root, 0);
        this.mRoot = mRoot;
        this.mBackground = mBackground;
        this.mFrame = mFrame;
        this.mPager = mPager;
        this.mContent = mContent;
    }

    /**
     * Here a Guideline lands in mRoot and the RecyclerView in mPager, but the next constructor
     * puts the RecyclerView in mContent. Readers must know which constructor built the instance.
     */
    public SeekBinding(View root, Guideline mRoot, RecyclerView mPager, ISeekBar mBackground) {
        super((Object) null, root, 1);
        this.mRoot = mRoot;
        this.mPager = mPager;
        this.mBackground = mBackground;
    }

    public SeekBinding(View root, Guideline mRoot, RecyclerView mContent, ISeekBar mBackground, TextView mPager) {
        super((Object) null, root, 1);
        this.mRoot = mRoot;
        this.mContent = mContent;
        this.mBackground = mBackground;
        this.mPager = mPager;
    }

    public final View mBackground;
    public Object mContent;
    public Object mDrawable;
    public FrameLayout mFrame;
    public final View mPager;
    public final View mRoot;
    /** The bound variables of the subclasses (view model, fragment). */
    public Object mList;
    public Object mObject;
}
