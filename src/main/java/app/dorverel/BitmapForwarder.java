/*
 * An Rx consumer that wraps each emitted Bitmap in a BitmapResult.Success, tagged with the index
 * fixed at construction, and posts it to the view model's colorEvents live data.
 */
package app.dorverel;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

import app.dialog.base.SingleEventLiveData;
import app.editor.elritec.BitmapResult;

import io.reactivex.functions.Consumer;

public final class BitmapForwarder implements Consumer {
    
    public final DorveRelViewModel loader;
    public final int index;
    
    public BitmapForwarder(DorveRelViewModel viewModel, int index) {
        this.loader = viewModel;
        this.index = index;
    }
    
    public void accept(Object obj) {
        DorveRelViewModel viewModel = this.loader;
        int bitmapIndex = this.index;
        Bitmap bitmap = (Bitmap) obj;
        // These Intrinsics checks throw if the view model or the emitted bitmap is null, so
        // nothing is posted in that case.
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        SingleEventLiveData<BitmapResult> events = viewModel.colorEvents;
        Intrinsics.checkNotNullExpressionValue(bitmap, "it");
        events.postValue(new BitmapResult.Success(bitmap, bitmapIndex));
    }
}
