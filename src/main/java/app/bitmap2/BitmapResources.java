package app.bitmap2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes drawable resources with the given options (a bounds-only pass leaves the result null).
 */
public final class BitmapResources {

    private BitmapResources() {
    }

    public static Bitmap decode(Context context, int resId, BitmapFactory.Options options) {
        return BitmapFactory.decodeResource(context.getResources(), resId, options);
    }
}
