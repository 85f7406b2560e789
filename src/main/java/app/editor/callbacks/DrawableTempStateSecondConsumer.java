/*
 * Attaches a loaded drawable to a pending layer state and publishes it through the owner's
 * maskState, the mask counterpart of the frame consumer; emitFinish follows only when the flag is
 * set.
 */
package app.editor.callbacks;

import android.graphics.drawable.Drawable;

import app.editor.effects.StateBackgroundLayer;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class DrawableTempStateSecondConsumer implements Consumer {

    public final StateBackgroundLayer tempState;
    public final EditorViewModel owner;
    public final boolean flag;

    public DrawableTempStateSecondConsumer(StateBackgroundLayer tempState, EditorViewModel owner, boolean flag) {
        this.tempState = tempState;
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public final void accept(Object obj) {
        Drawable drawable = (Drawable) obj;
        Intrinsics.checkNotNullParameter(tempState, "$tempState");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // Mutates the layer state object before publishing, so the published value already holds
        // the drawable.
        tempState.drawable = drawable;
        owner.maskState.setValue(tempState);
        if (flag) {
            owner.emitFinish();
        }
    }
}
