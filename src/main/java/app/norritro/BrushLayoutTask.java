/*
 * A background task that moves a list of brush strokes so they sit relative to their own bounding
 * box, and builds render data for each stroke. It sizes a thumbnail from the sticker view's aspect
 * ratio, the screen width and the available height. It takes the bounds of all points, grows them
 * by half the largest brush size plus padding, and shifts every point so the box's top-left corner
 * becomes the origin. It returns the input list, whose strokes are changed in place, together with
 * the render data and a matrix that maps shifted points back into scaled view space.
 */
package app.norritro;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.util.Size;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import app.packs.CommonUtils;

import kotlin.collections.CollectionsKt;

import app.brushdata.BrushDataUtils;

import app.brush.view.BrushStickerView;

import app.model.data.BrushStroke;

import core.AppContextHolder;

public final class BrushLayoutTask implements Callable {
    
    public final StickerTarget host;
    public final Size viewSize;
    public final List brushData;
    
    public BrushLayoutTask(StickerTarget host, Size viewSize, List brushData) {
        this.host = host;
        this.viewSize = viewSize;
        this.brushData = brushData;
    }
    
    public Object call() {
        StickerTarget host = this.host;
        Size stickerViewSize = this.viewSize;
        List listBrushData = this.brushData;
        Intrinsics.checkNotNullParameter(host, "this$0");
        Intrinsics.checkNotNullParameter(stickerViewSize, "$stickerViewSize");
        Intrinsics.checkNotNullParameter(listBrushData, "$listBrushData");
        int maxHeight = CommonUtils.getAvailableHeight();
        Context context = AppContextHolder.context;
        // AppContextHolder.context must be set before call runs. Otherwise the Intrinsics call
        // throws UninitializedPropertyAccessException, and the throw null after it is never
        // reached.
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        } else {
            int viewW = stickerViewSize.getWidth();
            int viewH = stickerViewSize.getHeight();
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            float aspect = (float) viewW / (float) viewH;
            // The thumbnail height is the height that fits the screen width, capped at maxHeight.
            // For example, a view of 800x400 (aspect 2.0), a screen width of 1080 and maxHeight
            // 1500 give targetH = min(1500, 540) = 540 and targetW = rint(1080) = 1080.
            int targetH = Math.min(maxHeight, (int) ((float) dm.widthPixels / aspect));
            int targetW = (int) (float) Math.rint((float) targetH * aspect);
            Size thumbnail = new Size(targetW, targetH);
            // The view height is divided by the thumbnail height; in the example above, 400 / 540
            // is about 0.741.
            float brushScale = (float) stickerViewSize.getHeight() / (float) thumbnail.getHeight();
            List allPoints = BrushDataUtils.collectPoints(listBrushData);
            float brushHalfSize = BrushDataUtils.maxBrushSize(listBrushData) / 2;
            float padding = BrushStickerView.PADDING;
            // Bounds of all points, grown by half the brush size plus the view padding
            RectF scaledSize = CommonUtils.computeBoundingRect(allPoints);
            // A negative inset grows the rectangle on every side. For example, a half size of 10
            // and a padding of 5 push each edge outward by 15, so strokes near the edge are not
            // clipped.
            scaledSize.inset(-(brushHalfSize + padding), -(brushHalfSize + padding));
            Matrix toSizeMatrix = new Matrix();
            // Translating first and scaling second maps a shifted point (px, py) to ((px + left) *
            // brushScale, (py + top) * brushScale), which is its original position scaled by
            // brushScale.
            toSizeMatrix.postTranslate(scaledSize.left, scaledSize.top);
            toSizeMatrix.postScale(brushScale, brushScale);
            Iterable brushes = (Iterable) listBrushData;
            // collectionSizeOrDefault presizes the list to the input's size when the input is a
            // Collection, and uses 10 otherwise.
            Collection layouts = new ArrayList(CollectionsKt.collectionSizeOrDefault(brushes, 10));
            Iterator iterator = brushes.iterator();
            
            while (iterator.hasNext()) {
                Object item = iterator.next();
                BrushStroke brushStroke = (BrushStroke) item;
                Iterable points = (Iterable) BrushDataUtils.getPoints(brushStroke);
                Collection shiftedPoints = new ArrayList(CollectionsKt.collectionSizeOrDefault(points, 10));
                Iterator pointIterator = points.iterator();
                
                while (pointIterator.hasNext()) {
                    Object pointItem = pointIterator.next();
                    PointF it = (PointF) pointItem;
                    // Each point becomes relative to the box's top-left corner; for example, (120,
                    // 80) with left 100 and top 50 becomes (20, 30).
                    shiftedPoints.add(new PointF(it.x - scaledSize.left, it.y - scaledSize.top));
                }
                
                List newPoints = (List) shiftedPoints;
                // A stroke of any other subtype keeps its old points but still gets render data.
                if (brushStroke instanceof BrushStroke.ColorStroke) {
                    ((BrushStroke.ColorStroke) brushStroke).setPoints(newPoints);
                } else if (brushStroke instanceof BrushStroke.ImageStroke) {
                    ((BrushStroke.ImageStroke) brushStroke).setPoints(newPoints);
                } else if (brushStroke instanceof BrushStroke.DashStroke) {
                    ((BrushStroke.DashStroke) brushStroke).setPoints(newPoints);
                } else if (brushStroke instanceof BrushStroke.NeonStroke) {
                    ((BrushStroke.NeonStroke) brushStroke).setPoints(newPoints);
                } else if (brushStroke instanceof BrushStroke.BloomStroke) {
                    ((BrushStroke.BloomStroke) brushStroke).setPoints(newPoints);
                } else if (brushStroke instanceof BrushStroke.EraseStroke) {
                    ((BrushStroke.EraseStroke) brushStroke).setPoints(newPoints);
                }
                
                // Render data is built after setPoints, so it reflects the shifted points.
                layouts.add(BrushDataUtils.toRenderData(brushStroke));
            }
            
            return new NorriTroResult(listBrushData, (List) layouts, toSizeMatrix);
        }
    }
}
