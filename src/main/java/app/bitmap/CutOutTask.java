/*
 * Runs one cut-out job as a Callable: the MaskRenderer masks the source bitmap with the sticker's
 * shape at the given size, and the result is normalized and then scanned for any non-zero pixel. A
 * mask with no such pixel becomes a Failed result. Any other mask is written as a PNG into the app
 * cache and returned as Success with that file. Errors raised inside the try become a Failed
 * result with a localized message read through AppContextHolder.
 */
package app.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Size;

import com.allelix.foto.collagemaker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Objects;
import java.util.concurrent.Callable;

import app.sticker6.BitmapSticker;
import core.AppContextHolder;
import recycler.BitmapRecycler;

public final class CutOutTask implements Callable {
    public final MaskRenderer processor;
    public final Size size;
    public final Bitmap sourceBitmap;
    public final BitmapSticker shapeItem;

    public CutOutTask(MaskRenderer maskRenderer, Size size, Bitmap bitmap, BitmapSticker bitmapSticker) {
        this.processor = maskRenderer;
        this.size = size;
        this.sourceBitmap = bitmap;
        this.shapeItem = bitmapSticker;
    }

    @Override
    public final Object call() {

        MaskRenderer maskRenderer = this.processor;
        Size size = this.size;
        Bitmap bitmap = this.sourceBitmap;
        BitmapSticker bitmapSticker = this.shapeItem;
        try {
            Bitmap applyMask = maskRenderer.applyMask(size, bitmap, bitmapSticker);
            // When normalize hands back a different bitmap, the masked one is recycled right away,
            // so only the bitmap still in use stays alive.
            Bitmap normalized = BitmapRecycler.normalize(applyMask);
            if (!Objects.equals(applyMask, normalized)) {
                BitmapRecycler.recycle(applyMask);
                applyMask = normalized;
            }
            // The result is fully transparent when no pixel has a non-zero value.
            int height = applyMask.getHeight();
            // The scan stops at the first non-zero pixel and leaves this false. It is set true
            // only when the row counter passes the last row, so a bitmap of height 0, or of width
            // 0, counts as transparent.
            boolean isTransparent = false;
            int y = 0;
            rows:
            while (true) {
                if (y >= height) {
                    isTransparent = true;
                    break;
                }
                int width = applyMask.getWidth();
                int x = 0;
                while (true) {
                    if (x >= width) {
                        y++;
                        continue rows;
                    }
                    if (applyMask.getPixel(x, y) != 0) {
                        break;
                    }
                    x++;
                }
                break;
            }
            if (isTransparent) {
                Context context = AppContextHolder.context;
                String string = context.getString(R.string.error_cut_out_transparent);
                return new ProcessResult.Failed(string);
            } else {
                Context context2 = AppContextHolder.context;
                // Every successful call writes the same cache file name, and FileOutputStream
                // truncates it, so a later result replaces an earlier one.
                File file2 = new File(context2.getCacheDir(), "temp_processing_image");
                Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
                FileOutputStream stream = new FileOutputStream(file2);
                try {
                    applyMask.compress(format, 100, stream);
                    stream.flush();
                } finally {
                    // Closing in finally releases the file even when compress or flush throws.
                    // That exception then reaches the outer catch and becomes a Failed result.
                    stream.close();
                }
                return new ProcessResult.Success(file2);
            }
        } catch (Throwable th) {
            Context context3 = AppContextHolder.context;
            String string2 = context3.getString(R.string.error_cut_out_bad_config);
            return new ProcessResult.Failed(string2);
        }
    }
}
