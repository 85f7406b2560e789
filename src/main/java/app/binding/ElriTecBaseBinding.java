/*
 * Gives four layouts one set of view fields, so code written against the base can reach a close
 * button, title, preview and so on whatever the layout. Each constructor passes a different
 * local-field count to ViewDataBinding (2, 1, 1 and 0), which sizes how many observables that
 * layout's binding may register. The view fields are final and set once per constructor, while
 * activity, toolbar and extraView stay assignable. None of the constructors sets activity; it is
 * filled later through a subclass's setVariable, as ElriTecBinding does.
 */
package app.binding;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fit.ElriTecEditorView;
import com.fit.background.ElriTecView;
import com.google.android.material.appbar.AppBarLayout;
import com.gardaro.ShapeView;
import com.albevio.piceditor.photoeffect.view.ISeekBar;
import com.albevio.piceditor.photoeffect.view.ITabLayout;
import com.zoomable.layout.zoomablelayout.ZoomableLayout;

/**
 * Shared base for several layouts whose views differ in type. Each constructor stores one layout's
 * views under common names, so a field's real type depends on which constructor ran. Callers cast
 * back, as ElriTecBinding does with previewView.
 */
public abstract class ElriTecBaseBinding extends ViewDataBinding {

	/**
	 * Typed as Object so each subclass can keep its own host type here; ElriTecBinding casts it to
	 * ElriTecActivity when clicked.
	 */
	public Object activity;

	/**
	 * Not final, unlike the other views, and the third constructor leaves it null.
	 */
	public KeyEvent.Callback extraView;

	public final AppCompatImageView closeButton;

	public final View backgroundView;

	public final TextView titleView;

	public final View navigatorView;

	public final View previewView;

	public final View contentView;

	public final View editorView;

	/**
	 * Only the third and fourth constructors set it, so it stays null for the first two.
	 */
	public Object toolbar;

	/**
	 * Used by a layout with two seek bars and four text views; toolbar stays null.
	 */
	public ElriTecBaseBinding(View root, AppCompatImageView closeButton, AppCompatImageView backgroundView, ISeekBar navigatorView, ISeekBar previewView, TextView titleView, TextView contentView, TextView editorView, TextView extraView) {
		super(null, root, 2);
		this.closeButton = closeButton;
		this.backgroundView = backgroundView;
		this.navigatorView = navigatorView;
		this.previewView = previewView;
		this.titleView = titleView;
		this.contentView = contentView;
		this.editorView = editorView;
		this.extraView = extraView;
	}

	/**
	 * Two guidelines fill previewView and contentView here, so these fields need not hold drawn
	 * views; toolbar stays null.
	 */
	public ElriTecBaseBinding(View root, Guideline previewView, Guideline contentView, NestedScrollView backgroundView, AppCompatImageView closeButton, ISeekBar navigatorView, ITabLayout editorView, TextView titleView, TextView extraView) {
		super(null, root, 1);
		this.backgroundView = backgroundView;
		this.navigatorView = navigatorView;
		this.previewView = previewView;
		this.closeButton = closeButton;
		this.contentView = contentView;
		this.editorView = editorView;
		this.titleView = titleView;
		this.extraView = extraView;
	}

	public ElriTecBaseBinding(View root, AppBarLayout backgroundView, ConstraintLayout contentView, AppCompatImageView closeButton, AppCompatImageView navigatorView, RecyclerView previewView, ShapeView editorView, Toolbar toolbar, TextView titleView) {
		super(null, root, 1);
		this.backgroundView = backgroundView;
		this.contentView = contentView;
		this.closeButton = closeButton;
		this.navigatorView = navigatorView;
		this.previewView = previewView;
		this.editorView = editorView;
		this.toolbar = toolbar;
		this.titleView = titleView;
	}

	/**
	 * This is the only constructor that sets both extraView and toolbar; ElriTecBinding uses
	 * it.
	 */
	public ElriTecBaseBinding(View root, AppBarLayout backgroundView, ElriTecView navigatorView, ZoomableLayout previewView, ConstraintLayout contentView, ElriTecEditorView editorView, AppCompatImageView closeButton, LinearLayout extraView, Toolbar toolbar, TextView titleView) {
		super(null, root, 0);
		this.backgroundView = backgroundView;
		this.navigatorView = navigatorView;
		this.previewView = previewView;
		this.contentView = contentView;
		this.editorView = editorView;
		this.closeButton = closeButton;
		this.extraView = extraView;
		this.toolbar = toolbar;
		this.titleView = titleView;
	}
}
