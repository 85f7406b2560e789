/*
 * Rx Consumer that receives a produced Bitmap and publishes it on the view model's event stream
 * via setValueForAll, as a BitmapResult.Success tagged with the position given at construction.
 */
package app.editor.elritec;

import android.graphics.Bitmap;

import app.dialog.base.SingleEventLiveData;

import io.reactivex.functions.Consumer;

public final class BitmapResultConsumer implements Consumer {

    public final ElriTecViewModel viewModel;
    public final int position;

    @Override
    public final void accept(Object p0) {
        ElriTecViewModel viewModel = this.viewModel;
        int position = this.position;
        // An item that is not a Bitmap fails here with ClassCastException.
        Bitmap bitmap = (Bitmap) p0;
        SingleEventLiveData<BitmapResult> events = viewModel.getEvents();
        events.setValueForAll(new BitmapResult.Success(bitmap, position));
    }

    public BitmapResultConsumer(ElriTecViewModel viewModel, int position) {
        this.viewModel = viewModel;
        this.position = position;
    }
}
