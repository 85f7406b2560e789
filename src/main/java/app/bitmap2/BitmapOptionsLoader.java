package app.bitmap2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes a drawable resource with the caller's options; with inJustDecodeBounds set only the
 * options' outWidth/outHeight are filled.
 */
public final class BitmapOptionsLoader {
    private BitmapOptionsLoader() {
    }

    public static Bitmap decodeBounds(Context context, int resourceId, BitmapFactory.Options options) {
        return BitmapFactory.decodeResource(context.getResources(), resourceId, options);
    }
}
