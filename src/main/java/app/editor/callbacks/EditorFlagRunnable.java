/*
 * Action that, when run, clears the loading flag on the editor's view model, casting the result of
 * getViewModel to EditorViewModel after checking the editor reference for null.
 */
package app.editor.callbacks;

import io.reactivex.functions.Action;
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity;
import kotlin.jvm.internal.Intrinsics;

public final class EditorFlagRunnable implements Action {

    public final EditorActivity editor;

    public EditorFlagRunnable(EditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(editor, "this$0");
        ((EditorViewModel) editor.getViewModel()).setLoading(false);
    }
}
