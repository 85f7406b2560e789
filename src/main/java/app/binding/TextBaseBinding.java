/*
 * Abstract base holding a text string, a file item and a visibility flag for subclasses, with no
 * observed fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.FileItem;

public abstract class TextBaseBinding extends ViewDataBinding {

    public String text;
    public FileItem viewModel;
    public Boolean visible;

    public TextBaseBinding(View view) {
        super(null, view, 0);
    }

}
