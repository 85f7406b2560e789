/*
 * Receives a loaded bitmap and stores it in the chosen image background, which it then publishes.
 * It then publishes the accompanying effect, replaced by null when that effect would change
 * nothing, and optionally signals that the editor work is finished.
 */
package app.editor.callbacks;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;

import app.editor.effects.Background;
import app.editor.effects.ImageEffect;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;
import app.dialog.base.OneShotLiveData;

public final class BackgroundBitmapConsumer implements Consumer {

    public final EditorViewModel owner;
    public final Background.ImageBackground backgroundType;
    public final ImageEffect state;
    /**
     * When true, emitFinish runs after both values are published.
     */
    public final boolean flag;

    public BackgroundBitmapConsumer(EditorViewModel owner, Background.ImageBackground backgroundType, ImageEffect state, boolean flag) {
        this.owner = owner;
        this.backgroundType = backgroundType;
        this.state = state;
        this.flag = flag;
    }

    @Override
    public final void accept(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(backgroundType, "$backgroundType");
        OneShotLiveData liveData = owner.backgroundState;
        // The bitmap is attached before publishing, so observers of backgroundState receive a
        // background that already holds it.
        backgroundType.bitmap = bitmap;
        liveData.setValue(backgroundType);
        // An effect that changes nothing is published as null.
        owner.stickerState.setValue((state instanceof ImageEffect.FilterEffect && kotlin.text.StringsKt.isBlank(((ImageEffect.FilterEffect) state).getEffectId()))||(state instanceof ImageEffect.AdjustEffect && kotlin.collections.CollectionsKt.toSet(((ImageEffect.AdjustEffect) state).getListFilter()).isEmpty())||(state instanceof ImageEffect.BlurEffect && (((ImageEffect.BlurEffect) state).getBlurRadius()==0.0f))||state == null ? null : state);
        if (flag) {
            owner.emitFinish();
        }
    }

}
