/*
 * RxJava mapping function with two behaviours picked by kind. Kind 0 decodes an image file into a
 * bitmap sampled to the thumbnail size and pairs it with the file. Every other kind wraps a colour
 * palette in a deferred Completable that runs a SaveColorTask. The two shared instances cover
 * kinds 0 and 1.
 */
package app.decor.lock;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Size;

import app.model.ColorPalette;

import io.reactivex.functions.Function;

import app.graphics.BitmapUtils;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Objects;

import app.callbacks2.ColorPaletteCache;
import app.callbacks2.SaveColorTask;

import kotlin.Pair;

import core.AppContextHolder;

import yg.ThumbnailConfig;

public final class ThumbnailMapper implements Function {
    public static final ThumbnailMapper DECODE_FILE = new ThumbnailMapper(0);
    public static final ThumbnailMapper MAP_ITEM = new ThumbnailMapper(1);
    /**
     * Selects the branch in apply: 0 decodes files, and any other value, not just 1, saves
     * palettes.
     */
    public final int kind;

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                File file = (File) obj;
                Intrinsics.checkNotNullParameter(file, "it");
                ThumbnailConfig thumbnailConfig = ThumbnailConfig.INSTANCE;
                Size thumbSize = ThumbnailConfig.THUMB_SIZE;
                BitmapUtils decoder = BitmapUtils.defaultInstance;
                Context context = AppContextHolder.context;
                // Decoding needs the app context; if AppContextHolder was never given one, this
                // throws an uninitialized-property exception rather than decoding.
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }

                String absolutePath = file.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "it.absolutePath");
                Bitmap bitmap = decoder.decodeSampledBitmap(context, absolutePath, thumbSize.getWidth(), thumbSize.getHeight());
                // A null decode result fails here with a NullPointerException, so the stream
                // errors instead of emitting a pair without a bitmap.
                Objects.requireNonNull(bitmap);
                return new Pair<>(file, bitmap);
            }
            default: {
                ColorPalette palette = (ColorPalette) obj;
                Intrinsics.checkNotNullParameter(palette, "it");
                ColorPaletteCache colorPaletteCache = ColorPaletteCache.INSTANCE;
                SaveColorTask saveColorTask = new SaveColorTask(palette);
                // Nothing is saved yet; the task runs only when the returned Completable is
                // subscribed.
                return new io.reactivex.internal.operators.completable.CompletableFromAction(saveColorTask);
            }
        }
    }

    public ThumbnailMapper(int kind) {
        this.kind = kind;
    }
}
