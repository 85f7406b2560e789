/*
 * Wraps each emitted Bitmap in a photo effect with a blur overlay of the stored border width and
 * posts it to the editor view model's effect LiveData. Because it uses postValue, accept may run
 * on a background thread and the value still reaches observers on the main thread.
 */
package app.gallevan;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapConsumer implements Consumer {
    public final EditorViewModel owner;
    /**
     * Blur overlay width copied into every effect that accept builds.
     */
    public final float borderWidth;

    public BitmapConsumer(EditorViewModel viewModel, float value) {
        this.owner = viewModel;
        this.borderWidth = value;
    }

    @Override
    public final void accept(Object value) {
        EditorViewModel _this = owner;
        float borderWidth = this.borderWidth;
        Bitmap img = (Bitmap) value;
        Intrinsics.checkNotNullParameter(_this, "this$0");
        MutableLiveData<ElriTecEffect> liveData = _this.effect;
        Intrinsics.checkNotNullExpressionValue(img, "it");
        ElriTecEffect.Photo.Overlay.Blur effect = new ElriTecEffect.Photo.Overlay.Blur(borderWidth);
        ElriTecEffect color = new ElriTecEffect.Photo(img, effect);
        liveData.postValue(color);
    }
}
