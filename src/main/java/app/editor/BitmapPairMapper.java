/*
 * Turns a pair of file path and source bitmap into an editor image success result. When a border
 * mode and a positive strength were supplied, it also adds a bordered copy made by the owner's
 * border processor. Otherwise that slot holds null, for example with mode 0 or strength 0.
 */
package app.editor;

import android.graphics.Bitmap;

import app.border.BorderResultFactory;
import io.reactivex.functions.Function;
import kotlin.Pair;

public final class BitmapPairMapper implements Function {
    public final int mode;
    public final float strength;
    public final EditorFeatureViewModel owner;

    @Override
    public final Object apply(Object obj) {
        Pair pair = (Pair) obj;
        String filePath = (String) pair.getFirst();
        Bitmap source = (Bitmap) pair.getSecond();
        // a border is only drawn when both mode and strength are set
        Bitmap bordered = this.mode != 0 && this.strength > 0.0F ? ((BorderResultFactory.Result) ((BorderResultFactory) this.owner.borderProcessor.getValue()).createBorderResult(source, null, this.strength, this.mode).blockingGet()).getBorderBitmap() : null;
        return new EditorFeatureViewModel.ImageResult.Success(filePath, source, bordered);
    }

    public BitmapPairMapper(int i, float f, EditorFeatureViewModel editorFeatureViewModel) {
        this.mode = i;
        this.strength = f;
        this.owner = editorFeatureViewModel;
    }
}
