/*
 * Abstract base that stores the views shared by its subclasses. Each constructor chooses what
 * fills container: a tab layout, an ItemView or a brightness slide bar. Each one calls the
 * ViewDataBinding constructor with no binding component and zero observed local fields.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.jibase.view.ItemView;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;
import com.albevio.piceditor.photoeffect.view.ITabLayout;

public abstract class ComponentBinding extends ViewDataBinding
{
	/**
	 * Holds whichever ViewGroup the chosen constructor received.
	 */
	public final ViewGroup container;

	public Object boundValue;
	/**
	 * The ItemView constructor leaves frameLayout and colorPicker null, and only the slide-bar
	 * constructor sets colorPicker.
	 */
	public Object frameLayout;
	public Object colorPicker;

	public ComponentBinding(View view, FrameLayout frameLayout, ITabLayout tabLayout)
	{
		super(null, view, 0);

		this.frameLayout = frameLayout;
		this.container = tabLayout;
	}

	public ComponentBinding(View view, ItemView itemView)
	{
		super(null, view, 0);

		this.container = itemView;
	}

	public ComponentBinding(View view, BrightnessSlideBar slideBar, FrameLayout frameLayout, ColorPickerView colorPicker)
	{
		super(null, view, 0);

		this.container = slideBar;
		this.frameLayout = frameLayout;
		this.colorPicker = colorPicker;
	}
}
