/*
 * Draws an image resource into a rectangle on a canvas, and tints paints with a flat colour.
 * drawBitmap first picks the drawing rectangle from the scale type: the target itself, or an
 * aspect-preserving fit centred in it. It then decodes the resource with a power-of-two subsample
 * sized to that rectangle, and draws it as a stretched nine-patch when non-zero insets are given,
 * otherwise as a plain bitmap. The decoded bitmap is recycled after drawing, so every call decodes
 * afresh.
 */
package app.bitmap2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.NinePatchDrawable;
import android.util.Pair;


import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import decoder.BitmapDecoder;
import app.scale.ScaleTypes;
import app.text.layout2.ImageSizeProbe;
import app.text.layout2.TextBounds;

public final class BitmapUtils {
    public static void drawBitmap(Canvas canvas, ImageSizeProbe imgInfo, TextBounds targetRect, Paint imagePaint, int scaleType, Rect dstNinePath) {
        RectF areaToDraw;
        Canvas canvas2 = canvas;
        TextBounds textBounds = targetRect;
        Paint paint = imagePaint;
        Rect rect = dstNinePath;
        if (scaleType == 0) {
            throw null;
        } else if (scaleType - 1 == 0) {
            // Scale type 1 stretches the image over the whole target rectangle, ignoring its
            // aspect ratio.
            areaToDraw = textBounds;
        } else if (scaleType - 1 == 1) {
            double imgW = imgInfo.getSize().getWidth();
            double imgH = imgInfo.getSize().getHeight();
            double areaW = textBounds.width();
            double areaH = textBounds.height();
            areaToDraw = new TextBounds();
            // Example: a 200x100 image in a 100x100 area gives widthScale 0.5 and heightScale 1.0,
            // so width limits. The image becomes 100x50 with offsetY 25.
            double widthScale = areaW / imgW;
            double heightScale = areaH / imgH;
            // Fit the image inside the target area, keeping its aspect ratio
            if (!Double.isInfinite(widthScale) || !Double.isInfinite(heightScale)) {
                if (widthScale <= heightScale) {
                    imgH = imgH * areaW / imgW;
                    imgW = areaW;
                } else {
                    imgW = imgW * areaH / imgH;
                    imgH = areaH;
                }
            }
            double offsetX = 0.0;
            if (imgW != areaW) {
                offsetX = (areaW - imgW) / 2.0;
            }
            double offsetY = 0.0;
            if (imgH != areaH) {
                offsetY = (areaH - imgH) / 2.0;
            }
            areaToDraw.set((float) offsetX, (float) offsetY, (float) (offsetX + imgW), (float) (offsetY + imgH));
            float centerX = textBounds.centerX();
            float centerY = textBounds.centerY();
            // The offsets set above only fix the width and height. offsetTo then moves the
            // rectangle so that its centre matches the target's centre, in the target's own
            // coordinates.
            areaToDraw.offsetTo(centerX - (areaToDraw.width() / 2.0f), centerY - (areaToDraw.height() / 2.0f));
        } else {
            throw new IllegalStateException(new StringBuilder("Unexpected value: ").append(ScaleTypes.name(scaleType)).toString());
        }
        int areaW2 = Math.round(areaToDraw.width());
        int areaH2 = Math.round(areaToDraw.height());
        Context context = BitmapDecoder.context;
        int resId = imgInfo.resourceId;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first, bounds-only pass reads the resource's pixel size without allocating pixels.
        // The sample size chosen from it is used by the real decode below. When either rounded
        // size is -1, the resource is decoded at full size.
        if (!(-1 == areaW2 || -1 == areaH2)) {
            options.inJustDecodeBounds = true;
            BitmapResources.decode(context, resId, options);
            Pair pair = Pair.create(Integer.valueOf(options.outHeight), Integer.valueOf(options.outWidth));
            int h = ((Integer) pair.first).intValue();
            int w = ((Integer) pair.second).intValue();
            int sampleSize = 1;
            if (h > areaH2 || w > areaW2) {
                int halfHeight = h / 2;
                int halfWidth = w / 2;
                // sampleSize keeps doubling while the halved source still covers the area in both
                // dimensions. Example: a 4000x3000 source for 500x400 goes 1, 2, 4, and stops
                // because 1500/4 = 375 < 400. The decode is then 1000x750, never smaller than the
                // area.
                while (true) {
                    if (halfHeight / sampleSize < areaH2 || halfWidth / sampleSize < areaW2) {
                        break;
                    }
                    sampleSize *= 2;
                }
            }
            options.inSampleSize = sampleSize;
            options.inJustDecodeBounds = false;
        }
        Bitmap bitmap = BitmapResources.decode(context, resId, options);
        Matrix matrix = new Matrix();
        // A null bitmap skips all drawing.
        if (bitmap != null) {
            if (rect != null) {
                // Null or all-zero insets fall through to the plain stretched drawBitmap below.
                if (!(0 == rect.top && 0 == rect.left && 0 == rect.right && 0 == rect.bottom)) {
                    // Serialized nine-patch chunk that stretches the region inside the given insets
                    ByteBuffer buffer = ByteBuffer.allocate(84).order(ByteOrder.nativeOrder());
                    buffer.put((byte) 1);
                    buffer.put((byte) 2);
                    buffer.put((byte) 2);
                    buffer.put((byte) 9);
                    buffer.putInt(0);
                    buffer.putInt(0);
                    buffer.putInt(0);
                    buffer.putInt(0);
                    buffer.putInt(0);
                    buffer.putInt(0);
                    buffer.putInt(0);
                    buffer.putInt(rect.left);
                    // Right and bottom are taken inward from the decoded bitmap's edges. Because
                    // the bitmap may be subsampled, all insets are in decoded pixels, not source
                    // pixels.
                    buffer.putInt(bitmap.getWidth() - rect.right);
                    buffer.putInt(rect.top);
                    buffer.putInt(bitmap.getHeight() - rect.bottom);
                    buffer.putInt(1);
                    buffer.putInt(1);
                    buffer.putInt(1);
                    buffer.putInt(1);
                    buffer.putInt(1);
                    buffer.putInt(1);
                    buffer.putInt(1);
                    buffer.putInt(1);
                    buffer.putInt(1);
                    NinePatchDrawable ninePatchDrawable = new NinePatchDrawable(BitmapDecoder.context.getResources(), new NinePatch(bitmap, buffer.array(), (String) null));
                    ninePatchDrawable.setBounds(Math.round(areaToDraw.left), Math.round(areaToDraw.top), Math.round(areaToDraw.right), Math.round(areaToDraw.bottom));
                    Paint targetPaint = ninePatchDrawable.getPaint();
                    // The caller's paint, including any colour filter from applyTint, is copied
                    // onto the drawable's own paint. Anti-aliasing is then switched off for the
                    // nine-patch.
                    targetPaint.set(paint);
                    targetPaint.setAntiAlias(false);
                    ninePatchDrawable.draw(canvas);
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                        return;
                    }
                    return;
                }
            }
            // The null source rect draws the whole bitmap, scaled into areaToDraw.
            canvas2.drawBitmap(bitmap, (Rect) null, areaToDraw, paint);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    /**
     * Every output pixel takes the colour's RGB, and its own alpha is scaled by the colour's alpha
     * fraction. Example: with tint alpha 128, an opaque pixel ends at alpha about 128, and
     * transparent pixels stay transparent, so the shape is kept.
     */
    public static void applyTint(Paint paint, int color) {
        paint.setColorFilter(new ColorMatrixColorFilter(new float[]{0.0f, 0.0f, 0.0f, 0.0f, (float) Color.red(color), 0.0f, 0.0f, 0.0f, 0.0f, (float) Color.green(color), 0.0f, 0.0f, 0.0f, 0.0f, (float) Color.blue(color), 0.0f, 0.0f, 0.0f, ((float) Color.alpha(color)) / 255.0f, 0.0f}));
    }
}
