/*
 * Abstract base that holds seven child views under positional names, for three different item
 * layouts. Each constructor maps its own set of widgets onto the same fields. A subclass must
 * therefore know which constructor built the instance to know what each field refers to.
 * secondaryView is an AppCompatImageView in all three layouts; the other fields are typed View and
 * need a cast.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public abstract class ItemBaseBinding extends ViewDataBinding {

    public final View quaternaryView;

    public final View senaryView;

    public final View quinaryView;

    public final AppCompatImageView secondaryView;

    public final View septenaryView;

    public final View primaryView;

    public final View tertiaryView;

    public Object boundValue;

    public ItemBaseBinding(View view, AppCompatImageView imageView, AppCompatImageView imageView2, AppCompatImageView imageView3, AppCompatImageView imageView4, AppCompatImageView imageView5, AppCompatImageView imageView6, AppCompatImageView imageView7) {
        // The 0 tells ViewDataBinding that this binding observes no local fields.
        super(null, view, 0);

        this.secondaryView = imageView;

        this.tertiaryView = imageView2;

        this.quaternaryView = imageView3;

        this.quinaryView = imageView4;

        this.senaryView = imageView5;

        this.septenaryView = imageView6;
        this.primaryView = imageView7;
    }

    /**
     * Card layout: an image, a card, a frame and four TextViews. The first TextView becomes
     * primaryView and the rest fill the quinary to septenary slots.
     */
    public ItemBaseBinding(View view, CardView cardView, FrameLayout frameLayout, AppCompatImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(null, view, 0);

        this.secondaryView = imageView;

        this.tertiaryView = cardView;

        this.quaternaryView = frameLayout;

        this.quinaryView = textView2;

        this.senaryView = textView3;

        this.septenaryView = textView4;

        this.primaryView = textView;
    }

    /**
     * Screen layout: an app bar, a content LinearLayout, a GPUImageView preview, an image, a list,
     * a toolbar and a title TextView.
     */
    public ItemBaseBinding(View view, AppBarLayout appBarLayout, LinearLayout linearLayout, GPUImageView gPUImageView, AppCompatImageView imageView, RecyclerView recyclerView, Toolbar toolbar, TextView textView) {
        super(null, view, 0);

        this.secondaryView = imageView;

        this.tertiaryView = appBarLayout;

        this.quaternaryView = linearLayout;

        this.quinaryView = gPUImageView;
        this.senaryView = recyclerView;

        this.septenaryView = toolbar;
        this.primaryView = textView;
    }
}
