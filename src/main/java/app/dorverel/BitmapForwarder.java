package app.dorverel;

import android.graphics.Bitmap;

import dp.i_2;

import app.dialog.base.SingleEventLiveData;
import app.editor.elritec.BitmapResult;

import bn.b_2;

/**
 * Tags each loaded bitmap with the index it was requested for, so results arriving in any order
 * stay matched.
 */
public final class BitmapForwarder implements b_2 {
    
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
        i_2.f(viewModel, "this$0");
        SingleEventLiveData<BitmapResult> events = viewModel.colorEvents;
        i_2.e(bitmap, "it");
        // postValue may be called off the main thread; observers receive the value on the main
        // thread.
        events.postValue(new BitmapResult.BitmapSuccess(bitmap, bitmapIndex));
    }
}
