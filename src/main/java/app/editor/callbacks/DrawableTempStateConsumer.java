/*
 * Attaches a loaded drawable to a pending frame state, publishes that state through the owner's
 * imageState, and calls emitFinish afterwards when the flag is set.
 */
package app.editor.callbacks;

import android.graphics.drawable.Drawable;

import app.editor.effects.StateBackgroundFrame;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class DrawableTempStateConsumer implements Consumer {

    public final StateBackgroundFrame tempState;
    public final EditorViewModel owner;
    public final boolean flag;

    public DrawableTempStateConsumer(StateBackgroundFrame tempState, EditorViewModel owner, boolean flag) {
        this.tempState = tempState;
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public final void accept(Object obj) {
        Drawable drawable = (Drawable) obj;
        Intrinsics.checkNotNullParameter(tempState, "$tempState");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // Set before publishing, so observers of imageState receive the frame with its drawable
        // already in place.
        tempState.drawable = drawable;
        owner.imageState.setValue(tempState);
        if (flag) {
            owner.emitFinish();
        }
    }
}
