package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.albevio.piceditor.photoeffect.view.ISeekBar;
import com.albevio.piceditor.photoeffect.view.alnoza.AlnoZaView;
import com.google.android.material.tabs.TabLayout;

/**
 * Base of the bindings whose screen draws over a background image: the hand-draw screen (drawing
 * view, background image and three toolbar icons) and the background layer panel (image button,
 * seek bar, tabs and labels). Which fields are set depends on the constructor used.
 */
public abstract class BackgroundBindingBase extends ViewDataBinding {

    public final View alnoZaView;
    public final View imageBackground;
    public final View firstIcon;
    public final View secondIcon;
    public final View thirdIcon;

    public final View primaryView;
    public final View secondaryView;
    public final View tabLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final View lineView;
    public final View extraView;

    /** The bound variables: the view model, and the activity or fragment. */
    public Object viewModel;
    public Object activity;
    public Object fragment;

    /** Hand-draw screen: three observed fields (undo/redo state, rotation, background type). */
    public BackgroundBindingBase(View root, AlnoZaView alnoZaView, AppCompatImageView imageBackground, AppCompatImageView firstIcon, AppCompatImageView thirdIcon, AppCompatImageView secondIcon) {
        super(null, root, 3);
        this.alnoZaView = alnoZaView;
        this.imageBackground = imageBackground;
        this.firstIcon = firstIcon;
        this.thirdIcon = thirdIcon;
        this.secondIcon = secondIcon;
        this.primaryView = null;
        this.secondaryView = null;
        this.tabLayout = null;
        this.titleView = null;
        this.subtitleView = null;
        this.lineView = null;
        this.extraView = null;
    }

    /** Background layer panel: two observed fields (visibility, selected index). */
    public BackgroundBindingBase(View root, AppCompatImageView primaryView, View lineView, ISeekBar secondaryView, TabLayout tabLayout, TextView titleView, TextView subtitleView, View extraView) {
        super(null, root, 2);
        this.primaryView = primaryView;
        this.lineView = lineView;
        this.secondaryView = secondaryView;
        this.tabLayout = tabLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.extraView = extraView;
        this.alnoZaView = null;
        this.imageBackground = null;
        this.firstIcon = null;
        this.secondIcon = null;
        this.thirdIcon = null;
    }
}
