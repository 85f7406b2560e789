/*
 * Binds seven image buttons to text formatting: bold, italic, underline and strike-through, plus
 * left, centre and right alignment. Each button gets a ClickListener carrying an action id.
 * onClick maps that id to a call on the TextFormatFragmentEditor held in boundValue. The listeners
 * are attached only on a full bind (bit 4). The editor is read when the click happens, so a click
 * before variable 3 is set does nothing.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.format.TextFormatFragmentEditor;

import app.common.base.PlaceholderViewModel;
import sticker.entity.TextStyle;
import callback.ClickListener;

public final class TextFormatBinding extends ItemBaseBinding implements ClickListener.ClickHandler {

    public long dirtyFlags;
    public final ClickListener strikeListener;
    public final ClickListener alignLeftListener;
    public final ClickListener italicListener;
    public final ClickListener underlineListener;
    public final ClickListener boldListener;
    public final ClickListener alignRightListener;
    public final ClickListener alignCenterListener;

    public TextFormatBinding(View view) {
        // Eight slots: slot 0 is the root LinearLayout and slots 1 to 7 are the buttons.
        this(view, ViewDataBinding.mapBindings(null, view, 8, null, null));
    }

    private TextFormatBinding(View view, Object[] bindings) {
        // The base receives the slots in the order 6, 5, 7, 1, 2, 4, 3 as primaryView to
        // septenaryView.
        super(view, (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[3]);
        this.dirtyFlags = -1;
        this.primaryView.setTag(null);
        ((AppCompatImageView) this.secondaryView).setTag(null);
        ((AppCompatImageView) this.tertiaryView).setTag(null);
        ((AppCompatImageView) this.quaternaryView).setTag(null);
        ((AppCompatImageView) this.quinaryView).setTag(null);
        ((AppCompatImageView) this.senaryView).setTag(null);
        ((AppCompatImageView) this.septenaryView).setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Action ids are 1 bold, 2 italic, 3 underline, 4 strike, 5 left, 6 centre, 7 right.
        // Through the mapping in executeBindings, each id equals the bindings slot of its button:
        // slot 6, primaryView, gets the centre listener, id 6.
        this.strikeListener = new ClickListener(this, 4);
        this.alignLeftListener = new ClickListener(this, 5);
        this.italicListener = new ClickListener(this, 2);
        this.underlineListener = new ClickListener(this, 3);
        this.boldListener = new ClickListener(this, 1);
        this.alignRightListener = new ClickListener(this, 7);
        this.alignCenterListener = new ClickListener(this, 6);


        synchronized (this) {
            // Bit 4 is the only bit executeBindings tests.
            this.dirtyFlags = 4;
        }

        requestRebind();
    }

    /**
     * Cases 1 to 4 toggle a TextStyle on the clicked view; cases 5 to 7 apply a TextAlignment. An
     * unknown id does nothing.
     */
    public final void onClick(int sourceId, View view) {
        // Each case reads boundValue again and clears this flag only when the editor is null, so a
        // missing editor skips the call.
        boolean hasEditor = true;
        switch (sourceId) {
            case 1: {
                TextFormatFragmentEditor editor = ((TextFormatFragmentEditor) this.boundValue);
                if (editor == null) {
                    hasEditor = false;
                }
                if (hasEditor) {
                    editor.toggleStyle(view, TextStyle.BoldStyle);
                }
                break;
            }
            case 2: {
                TextFormatFragmentEditor editor = ((TextFormatFragmentEditor) this.boundValue);
                if (editor == null) {
                    hasEditor = false;
                }
                if (hasEditor) {
                    editor.toggleStyle(view, TextStyle.ItalicStyle);
                }
                break;
            }
            case 3: {
                TextFormatFragmentEditor editor = ((TextFormatFragmentEditor) this.boundValue);
                if (editor == null) {
                    hasEditor = false;
                }
                if (hasEditor) {
                    editor.toggleStyle(view, TextStyle.UnderScoreStyle);
                }
                break;
            }
            case 4: {
                TextFormatFragmentEditor editor = ((TextFormatFragmentEditor) this.boundValue);
                if (editor == null) {
                    hasEditor = false;
                }
                if (hasEditor) {
                    editor.toggleStyle(view, TextStyle.StrikeStyle);
                }
                break;
            }
            // Alignment cases use applyAlignment rather than toggleStyle.
            case 5: {
                TextFormatFragmentEditor editor = ((TextFormatFragmentEditor) this.boundValue);
                if (editor == null) {
                    hasEditor = false;
                }
                if (hasEditor) {
                    editor.applyAlignment(view, sticker.entity.TextAlignment.ALIGN_LEFT);
                }
                break;
            }
            case 6: {
                TextFormatFragmentEditor editor = ((TextFormatFragmentEditor) this.boundValue);
                if (editor == null) {
                    hasEditor = false;
                }
                if (hasEditor) {
                    editor.applyAlignment(view, sticker.entity.TextAlignment.ALIGN_CENTER);
                }
                break;
            }
            case 7: {
                TextFormatFragmentEditor editor = ((TextFormatFragmentEditor) this.boundValue);
                if (editor == null) {
                    hasEditor = false;
                }
                if (hasEditor) {
                    editor.applyAlignment(view, sticker.entity.TextAlignment.ALIGN_RIGHT);
                }
                break;
            }
        }
        return;
    }

    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full bind re-attaches the listeners; changing the editor does not.
        if ((flags & 4) != 0) {
            this.primaryView.setOnClickListener(this.alignCenterListener);
            ((AppCompatImageView) this.secondaryView).setOnClickListener(this.alignLeftListener);
            ((AppCompatImageView) this.tertiaryView).setOnClickListener(this.alignRightListener);
            ((AppCompatImageView) this.quaternaryView).setOnClickListener(this.boldListener);
            ((AppCompatImageView) this.quinaryView).setOnClickListener(this.italicListener);
            ((AppCompatImageView) this.senaryView).setOnClickListener(this.strikeListener);
            ((AppCompatImageView) this.septenaryView).setOnClickListener(this.underlineListener);
        }
        return;
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    public final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
        return false;
    }

    public final boolean setVariable(int variableId, Object value) {
        // Variable 11 is cast to PlaceholderViewModel, but nothing is stored, no bit is set, no
        // rebind is requested, and true is returned.
        if (11 == variableId) {
            PlaceholderViewModel viewModel = (PlaceholderViewModel) value;
        } else if (3 == variableId) {
            // Sets bit 2, which executeBindings never tests, because clicks read boundValue
            // directly.
            this.boundValue = ((TextFormatFragmentEditor) value);
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 2;
            }
            notifyPropertyChanged(3);
            requestRebind();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to the full-bind bit, so the next pass attaches all seven listeners again.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }
}
