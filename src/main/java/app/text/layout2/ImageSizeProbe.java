/*
 * Reports a drawable resource's pixel size by decoding only its bounds. The first getSize call
 * does the decode and stores the result; later calls return the stored Size.
 */
package app.text.layout2;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Size;

import app.bitmap2.BitmapOptionsLoader;

import decoder.BitmapDecoder;

public final class ImageSizeProbe {
    /**
     * Null until the first getSize call.
     */
    public Size cachedSize;
    public int resourceId;
    public ImageSizeProbe(int i){
        this.cachedSize = null;
        this.resourceId = i;
    }

    public final Size getSize() {
        if (cachedSize == null) {
            Context context = BitmapDecoder.appContext;
            int id = this.resourceId;
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With bounds-only decoding no bitmap is allocated; only outWidth and outHeight are
            // filled.
            options.inJustDecodeBounds = true;
            BitmapOptionsLoader.decodeBounds(context, id, options);
            Size size = new Size(options.outWidth, options.outHeight);
            this.cachedSize = size;
        }
        return this.cachedSize;
    }
}
