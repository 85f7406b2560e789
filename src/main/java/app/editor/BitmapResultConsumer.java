/*
 * Receives a rendered text bitmap and posts it as a render success event on the owner's result
 * stream. The bitmap is wrapped in a text bitmap provider together with the text, timestamp, style
 * index, type, flag and scale captured at construction.
 */
package app.editor;

import android.graphics.Bitmap;

import app.dialog.base.SingleEventLiveData;
import io.reactivex.functions.Consumer;
import app.font.model.TextType;
import app.editor.provider.TextBitmapProvider;
import app.editor.text.TextRenderViewModel;

public final class BitmapResultConsumer implements Consumer {
    public final EditorFeatureViewModel owner;
    public final String text;
    public final long timestamp;
    public final int styleIndex;
    public final TextType type;
    public final boolean showFlag;
    public final float scale;
    public final boolean keepTop;

    @Override
    public final void accept(Object t) {
        Bitmap bitmap = (Bitmap) t;
        SingleEventLiveData<TextRenderViewModel.RenderState> textEvents = this.owner.resultFlow;
        // Each accepted bitmap gets a new provider, so every event carries the same settings this
        // consumer was built with.
        TextBitmapProvider data = new TextBitmapProvider(this.text, this.timestamp, this.styleIndex, this.type, this.showFlag, this.scale, bitmap);
        // keepTop travels beside the provider in the success state rather than inside it.
        textEvents.setValueForAll(new TextRenderViewModel.RenderState.Success(data, this.keepTop));
    }

    public BitmapResultConsumer(EditorFeatureViewModel editorFeatureViewModel, String str, long j, int i, TextType textType, boolean z, float f, boolean z2) {
        this.owner = editorFeatureViewModel;
        this.text = str;
        this.timestamp = j;
        this.styleIndex = i;
        this.type = textType;
        this.showFlag = z;
        this.scale = f;
        this.keepTop = z2;
    }
}
