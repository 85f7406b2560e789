/*
 * Abstract base that holds a fragment layout's named views, the bound fragment, the view model and
 * an optional toolbar for subclasses to read. Each of the three constructors gives ViewDataBinding
 * a different local field count (2, 1 or 0), which is the number of observable slots a subclass
 * may register. Each also accepts a different view type for primaryView.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.albevio.piceditor.photoeffect.view.ISeekBar;
import com.albevio.piceditor.photoeffect.view.ProgressView;

public abstract class BaseFragmentBinding extends ViewDataBinding {

    public Fragment fragment;
    public final View primaryView;
    public final View secondaryView;
    public final View tertiaryView;

    public final TextView titleView;

    /**
     * For layouts whose primary view is a LinearLayout, with two observable slots, and toolbar
     * stays null.
     */
    public BaseFragmentBinding(View root, LinearLayout primaryView, AppCompatImageView quaternaryView, ISeekBar secondaryView, TextView titleView, TextView tertiaryView) {
        super(null, root, 2);
        this.primaryView = primaryView;
        this.quaternaryView = quaternaryView;
        this.secondaryView = secondaryView;
        this.titleView = titleView;
        this.tertiaryView = tertiaryView;
    }

    /**
     * For layouts whose primary view is a Guideline, with one observable slot, and toolbar stays
     * null.
     */
    public BaseFragmentBinding(View root, Guideline primaryView, AppCompatImageView quaternaryView, ISeekBar secondaryView, TextView titleView, TextView tertiaryView) {
        super(null, root, 1);
        this.primaryView = primaryView;
        this.quaternaryView = quaternaryView;
        this.secondaryView = secondaryView;
        this.titleView = titleView;
        this.tertiaryView = tertiaryView;
    }

    public Object toolbar;

    /**
     * Only this constructor sets toolbar, and here quaternaryView is a FrameLayout, secondaryView
     * a ProgressView and tertiaryView a RecyclerView, with no observable slots.
     */
    public BaseFragmentBinding(View root, LinearLayout primaryView, FrameLayout quaternaryView, ProgressView secondaryView, RecyclerView tertiaryView, Toolbar toolbarView, TextView titleView) {
        super(null, root, 0);
        this.primaryView = primaryView;
        this.quaternaryView = quaternaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.toolbar = toolbarView;
        this.titleView = titleView;
    }

    public final View quaternaryView;
    /** The bound view model of the subclasses. */
    public Object viewModel;
}
