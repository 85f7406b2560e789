/*
 * A background task that maps each brush stroke through the sticker's matrix plus a thumbnail
 * scale, and builds a new stroke object for each one instead of setting points on the inputs. For
 * every stroke it copies the sticker matrix and appends a uniform scale of thumbnail height over
 * view height. It then transforms the stroke's points through a BrushPath and multiplies the
 * size-like properties by the matrix's overall scale factor. The thumbnail size is worked out as
 * in the layout task, and AppContextHolder.context must already be set.
 */
package app.norritro;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.util.Size;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.NoWhenBranchMatchedException;

import app.packs.CommonUtils;

import kotlin.collections.CollectionsKt;

import app.brushdata.BrushDataUtils;

import cyrovik.BrushPath;

import app.model.data.BrushStroke;

import core.AppContextHolder;

public final class BrushScaleTask implements Callable {
    
    public final List brushData;
    public final StickerHost host;
    public final Matrix stickerMatrix;
    public final Size stickerViewSize;
    
    public BrushScaleTask(List listBrushData, StickerHost host, Matrix stickerMatrix, Size stickerViewSize) {
        this.brushData = listBrushData;
        this.host = host;
        this.stickerMatrix = stickerMatrix;
        this.stickerViewSize = stickerViewSize;
    }
    
    public Object call() {
        List listBrushData = this.brushData;
        StickerHost host = this.host;
        Matrix stickerMatrix = this.stickerMatrix;
        Size stickerViewSize = this.stickerViewSize;
        Intrinsics.checkNotNullParameter(listBrushData, "$listBrushData");
        Intrinsics.checkNotNullParameter(host, "this$0");
        Intrinsics.checkNotNullParameter(stickerMatrix, "$stickerMatrix");
        Intrinsics.checkNotNullParameter(stickerViewSize, "$stickerViewSize");
        Iterable brushes = (Iterable) listBrushData;
        Collection scaledBrushes = new ArrayList(CollectionsKt.collectionSizeOrDefault(brushes, 10));
        Iterator iterator = brushes.iterator();
        
        while (iterator.hasNext()) {
            Object item = iterator.next();
            BrushStroke brushStroke = (BrushStroke) item;
            // Each stroke gets a fresh copy, so postScale never changes stickerMatrix and does not
            // pile up across strokes.
            Matrix scaledMatrix = new Matrix(stickerMatrix);
            int maxHeight = CommonUtils.getAvailableHeight();
            Context context = AppContextHolder.context;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            } else {
                int viewW = stickerViewSize.getWidth();
                int viewH = stickerViewSize.getHeight();
                DisplayMetrics dm = context.getResources().getDisplayMetrics();
                float aspect = (float) viewW / (float) viewH;
                // With a view of 800x400, a screen width of 1080 and maxHeight 1500, the thumbnail
                // is 1080x540.
                int thumbnailH = Math.min(maxHeight, (int) ((float) dm.widthPixels / aspect));
                int thumbnailW = (int) (float) Math.rint((float) thumbnailH * aspect);
                Size thumbnail = new Size(thumbnailW, thumbnailH);
                // This is the inverse of the layout task's brushScale. In the example above it is
                // 540 / 400 = 1.35, so points and sizes grow to thumbnail scale.
                float scale = (float) thumbnail.getHeight() / (float) stickerViewSize.getHeight();
                scaledMatrix.postScale(scale, scale);
                float[] matrixData = new float[9];
                scaledMatrix.getValues(matrixData);
                // Overall scale factor of the matrix, applied to the brush dimensions
                float scaledBrushSize = (float) Math.sqrt((double) ((float) Math.pow((double) matrixData[0], 2.0D) + (float) Math.pow((double) matrixData[3], 2.0D)));
                List pointList = BrushDataUtils.getPoints(brushStroke);
                // The points are loaded into a BrushPath so the matrix is applied to the whole
                // path, then read back as a list of PointF.
                BrushPath brushPath = BrushPath.FACTORY.fromPoints(pointList);
                brushPath.transform(scaledMatrix);
                List<PointF> scaledPoints = brushPath.toPoints();
                BrushStroke scaledStroke;
                if (brushStroke instanceof BrushStroke.ColorStroke) {
                    BrushStroke.ColorStroke colorStroke = (BrushStroke.ColorStroke) brushStroke;
                    // Color and image path are copied unchanged. Only lengths are multiplied, such
                    // as brush size, dash width and space, bloom spacing and neon blur radius.
                    scaledStroke = new BrushStroke.ColorStroke(colorStroke.getBrushColor(), colorStroke.getBrushSize() * scaledBrushSize, scaledPoints);
                } else if (brushStroke instanceof BrushStroke.ImageStroke) {
                    BrushStroke.ImageStroke imageStroke = (BrushStroke.ImageStroke) brushStroke;
                    scaledStroke = new BrushStroke.ImageStroke(imageStroke.getImagePath(), imageStroke.getBrushSize() * scaledBrushSize, scaledPoints);
                } else if (brushStroke instanceof BrushStroke.DashStroke) {
                    BrushStroke.DashStroke dashStroke = (BrushStroke.DashStroke) brushStroke;
                    scaledStroke = new BrushStroke.DashStroke(dashStroke.getBrushColor(), dashStroke.getBrushSize() * scaledBrushSize, dashStroke.getDashWidth() * scaledBrushSize, dashStroke.getDashSpace() * scaledBrushSize, scaledPoints);
                } else if (brushStroke instanceof BrushStroke.BloomStroke) {
                    BrushStroke.BloomStroke bloomStroke = (BrushStroke.BloomStroke) brushStroke;
                    scaledStroke = new BrushStroke.BloomStroke(bloomStroke.getImagePath(), bloomStroke.getBrushSize() * scaledBrushSize, bloomStroke.getSpace() * scaledBrushSize, scaledPoints);
                } else if (brushStroke instanceof BrushStroke.NeonStroke) {
                    BrushStroke.NeonStroke neonStroke = (BrushStroke.NeonStroke) brushStroke;
                    scaledStroke = new BrushStroke.NeonStroke(neonStroke.getBrushColor(), neonStroke.getBrushSize() * scaledBrushSize, neonStroke.getBlurRadius() * scaledBrushSize, scaledPoints);
                } else {
                    // Erase is the last accepted subtype, and any other BrushStroke subtype throws
                    // NoWhenBranchMatchedException.
                    if (!(brushStroke instanceof BrushStroke.EraseStroke)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    
                    BrushStroke.EraseStroke eraseStroke = (BrushStroke.EraseStroke) brushStroke;
                    scaledStroke = new BrushStroke.EraseStroke(eraseStroke.getBrushSize() * scaledBrushSize, scaledPoints);
                }
                
                scaledBrushes.add(scaledStroke);
            }
        }
        
        // The result holds one new stroke for each input stroke, in the input order.
        return (List) scaledBrushes;
    }
}
