/*
 * Abstract base that shares five final view slots plus extraObject among four layouts. Each
 * constructor assigns every final slot, but the type held depends on the constructor, so a field's
 * name says nothing reliable about its type. For example, buttonRemove is an image button in the
 * first two constructors and a RecyclerView in the last two. firstImage is a seek bar in all but
 * the first. The observed-field count passed to the base is 0, 2, 2 and 3, in constructor order.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.albevio.piceditor.photoeffect.view.ISeekBar;
import com.albevio.piceditor.photoeffect.view.StickerPreviewView;

public abstract class StickerBaseBinding extends ViewDataBinding {

    /**
     * firstBoundObject and secondBoundObject are never assigned by these constructors.
     */
    public Object firstBoundObject;
    public Object secondBoundObject;
    public final View buttonRemove;
    public final View thirdImage;
    public final View secondImage;
    /**
     * Set only by the last three constructors, holding a view, a TextView or a SwitchCompat in
     * turn. The first constructor leaves it null.
     */
    public Object extraObject;
    public final View firstImage;
    public final View fourthView;

    public StickerBaseBinding(View view, AppCompatImageView buttonRemove, AppCompatImageView duplicate, AppCompatImageView layer, View border, StickerPreviewView zIndexIcon) {
        super(null, view, 0);
        this.buttonRemove = buttonRemove;
        this.firstImage = duplicate;
        this.thirdImage = layer;
        this.fourthView = border;
        this.secondImage = zIndexIcon;
    }

    public StickerBaseBinding(View view, AppCompatImageView buttonRemove, AppCompatImageView layer, AppCompatImageView zIndexIcon, View extra, ISeekBar seekBar, TextView label) {
        super(null, view, 2);
        this.buttonRemove = buttonRemove;
        this.thirdImage = layer;
        this.secondImage = zIndexIcon;
        this.extraObject = extra;
        this.firstImage = seekBar;
        this.fourthView = label;
    }

    public StickerBaseBinding(View view, RecyclerView recyclerView, ISeekBar seekBar, ISeekBar progressBar, TextView textView2, TextView thumb, TextView progress) {
        super(null, view, 2);
        this.buttonRemove = recyclerView;
        this.firstImage = seekBar;
        this.thirdImage = progressBar;
        this.fourthView = textView2;
        this.secondImage = thumb;
        this.extraObject = progress;
    }

    public StickerBaseBinding(View view, Guideline guideline, RecyclerView recyclerView, ISeekBar seekBar, SwitchCompat toggle, TextView thumb, TextView progressText) {
        super(null, view, 3);
        this.thirdImage = guideline;
        this.buttonRemove = recyclerView;
        this.firstImage = seekBar;
        this.extraObject = toggle;
        this.fourthView = thumb;
        this.secondImage = progressText;
    }

}
