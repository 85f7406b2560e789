/*
 * Custom view that paints freehand strokes from touch input in pencil, neon or magic mode.
 * onTouchEvent routes down, move and up to handleTouchStart, handleTouchMove and handleTouchUp.
 * These build mPath for the live stroke or, in magic mode, drop bitmap stamps taken from a
 * MagicBrushSource. On lift the stroke is committed as StrokeItem entries on mPoints and grouped
 * per stroke in mPointss. onDraw replays mPoints in push order and then the live path. Most style
 * setters reapply settings through resetPaints, which also starts a fresh mPath.
 */
package app.draw;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import listeners.BrushChangeListener;
import app.collage.data.DrawMode;
import util.MathUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.Stack;

public class BrushDrawingView extends View {

    /**
     * Stroke width in pixels for the pencil paint; the neon paint uses 1.1 times this, so 25 gives
     * 27.5.
     */
    public float mBrushSizes = 25.0f, mBrushEraserSize = 50.0f;

    public BrushChangeListener brushViewChangeListener;

    /**
     * The three opacities are alpha values from 0 to 255. mMagicRadius is the side length of each
     * square stamp in pixels.
     */
    public int mOpacity = 255, mNeonLightOpacity = 255, mMagicBrushOpacity = 255, mMagicRadius;

    /**
     * setMagicDraw is the only method here that assigns it. A null mode is handled like pencil: a
     * plain path stroke with no neon layer.
     */
    public DrawMode brushMode;

    /**
     * The committed drawing in push order. Each entry is either one stamp or one path stroke, and
     * onDraw draws all of them on every frame.
     */
    public Stack<StrokeItem> mPoints = new Stack<>();

    /**
     * mPointss holds one list per finished stroke with the items that stroke pushed to mPoints.
     * mPointss2 is emptied whenever a stroke starts.
     */
    public Stack<List<StrokeItem>> mPointss = new Stack<>(), mPointss2 = new Stack<>();

    /**
     * Stamps added during the current magic stroke, copied into mPointss on lift.
     */
    public ArrayList<StrokeItem> magicPoints = new ArrayList<>();

    public Paint mCirclePaint, mNeonPaint, mMagicPaint;

    public Path mPath;

    /**
     * Extra pixels added to mMagicRadius when deciding whether the finger has moved far enough for
     * the next stamp.
     */
    public int mMagicGap;

    /**
     * Reused rectangle for drawing stamps, so no Rect is allocated per stamp per frame.
     */
    public Rect mMagicRect = new Rect();

    public BrushDrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The second call replaces the first, so the view ends on a software layer (type 1).
        setLayerType(2, null);
        setLayerType(1, null);
        mCirclePaint = new Paint();
        mPath = new Path();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setDither(true);
        mCirclePaint.setColor(Color.BLACK);
        mCirclePaint.setStyle(Paint.Style.FILL);
        mCirclePaint.setStrokeJoin(Paint.Join.ROUND);
        mCirclePaint.setStrokeCap(Paint.Cap.ROUND);
        mCirclePaint.setStrokeWidth(mBrushSizes);
        mCirclePaint.setAlpha(mOpacity);
        mCirclePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        mNeonPaint = new Paint();
        mNeonPaint.setAntiAlias(true);
        mNeonPaint.setDither(true);
        mNeonPaint.setStyle(Paint.Style.STROKE);
        mNeonPaint.setStrokeJoin(Paint.Join.ROUND);
        // Blurs only outside the stroke shape, giving a glow around the pencil core. The radius is
        // 25 here, but resetPaints sets 30.
        mNeonPaint.setMaskFilter(new BlurMaskFilter(25.0f, BlurMaskFilter.Blur.OUTER));
        mNeonPaint.setStrokeCap(Paint.Cap.ROUND);
        mNeonPaint.setStrokeWidth(mBrushSizes * 1.1f);
        mNeonPaint.setColor(Color.BLACK);
        mNeonPaint.setAlpha(mNeonLightOpacity);
        mNeonPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        mMagicPaint = new Paint();
        mMagicPaint.setStyle(Paint.Style.FILL);
        mMagicPaint.setStrokeJoin(Paint.Join.ROUND);
        mMagicPaint.setStrokeCap(Paint.Cap.ROUND);
        mMagicPaint.setStrokeWidth(mBrushSizes);
        mMagicPaint.setAlpha(mMagicBrushOpacity);
        mMagicPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        // Defaults of 25 dp and 3 dp converted to pixels; in magic mode setBrushSize overrides the
        // radius.
        mMagicRadius = MathUtil.dpToPx(getContext(), 25);
        mMagicGap = MathUtil.dpToPx(getContext(), 3);
    }

    /**
     * Reapplies every paint setting from the current fields, replaces mPath and switches
     * mCirclePaint to STROKE (the constructor set FILL). Colors are not touched, so a color set by
     * setBrushColor survives.
     */
    public final void resetPaints() {
        mPath = new Path();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setDither(true);
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setStrokeJoin(Paint.Join.ROUND);
        mCirclePaint.setStrokeCap(Paint.Cap.ROUND);
        mCirclePaint.setStrokeWidth(mBrushSizes);
        mCirclePaint.setAlpha(mOpacity);
        mCirclePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        mNeonPaint.setAntiAlias(true);
        mNeonPaint.setDither(true);
        mNeonPaint.setStyle(Paint.Style.STROKE);
        mNeonPaint.setStrokeJoin(Paint.Join.ROUND);
        mNeonPaint.setMaskFilter(new BlurMaskFilter(30.0f, BlurMaskFilter.Blur.OUTER));
        mNeonPaint.setStrokeCap(Paint.Cap.ROUND);
        mNeonPaint.setStrokeWidth(mBrushSizes * 1.1f);
        mNeonPaint.setAlpha(mNeonLightOpacity);
        mNeonPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        mMagicPaint.setStyle(Paint.Style.FILL);
        mMagicPaint.setStrokeJoin(Paint.Join.ROUND);
        mMagicPaint.setAlpha(mMagicBrushOpacity);
        mMagicPaint.setStrokeCap(Paint.Cap.ROUND);
        mMagicPaint.setStrokeWidth(mBrushSizes);
        mMagicPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Stack iterates from bottom to top, so older strokes are drawn first and later ones over
        // them. Each stamp is scaled into its rectangle with its own stored opacity.
        Iterator<StrokeItem> it = mPoints.iterator();
        while (it.hasNext()) {
            StrokeItem item = it.next();
            if (item.bitmapStamp != null) {
                mMagicRect.set(item.bitmapStamp.left, item.bitmapStamp.top, item.bitmapStamp.right, item.bitmapStamp.bottom);
                mMagicPaint.setAlpha(item.bitmapStamp.opacity);
                canvas.drawBitmap(item.bitmapStamp.bitmap, null, mMagicRect, mMagicPaint);
            } else if (item.pathStroke != null) {
                canvas.drawPath(item.pathStroke.path, item.pathStroke.paint);
            }
        }
        // The live stroke draws the neon glow first and the core paint on top. A committed neon
        // stroke pushes the core item before the glow item, so it replays in the opposite order.
        if (brushMode == DrawMode.NEON) canvas.drawPath(mPath, mNeonPaint);
        canvas.drawPath(mPath, mCirclePaint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) new Canvas(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // A disabled view returns false, so the event is not consumed.
        if (!isEnabled()) return false;
        // Coordinates are truncated to whole pixels before reaching the handlers.
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                handleTouchStart(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                handleTouchMove(x, y);
                break;
            case MotionEvent.ACTION_UP:
                handleTouchUp();
                break;
        }
        // Every action, including ones not handled above, triggers a redraw. Returning true keeps
        // the rest of the gesture coming to this view.
        invalidate();
        return true;
    }

    public void setBrushColor(int cl) {
        // The pencil color goes to mCirclePaint and the neon color to mNeonPaint. In magic mode or
        // with no mode neither color changes, though resetPaints still runs.
        if (brushMode == DrawMode.PENCIL) mCirclePaint.setColor(cl);
        else if (brushMode == DrawMode.NEON) mNeonPaint.setColor(cl);
        setBrushDrawingMode(true);
    }

    public void setNeonOpacity(int mNeonLightOpacity) {
        this.mNeonLightOpacity = mNeonLightOpacity;
        setBrushDrawingMode(true);
    }

    public void setMagicOpacity(int mMagicBrushOpacity) {
        this.mMagicBrushOpacity = mMagicBrushOpacity;
        setBrushDrawingMode(true);
    }

    public void setBrushEraserColor(int e) {
        mCirclePaint.setColor(e);
        setBrushDrawingMode(true);
    }

    public void setBrushEraserSize(float e) {
        mBrushEraserSize = e;
        setBrushDrawingMode(true);
    }

    public void setBrushSize(float size) {
        if (brushMode == DrawMode.MAGIC) {
            // Magic mode treats size as dp for the stamp side and skips resetPaints; other modes
            // store it as the pixel stroke width. For example, size 40 in magic mode sets the
            // radius to dpToPx(40), and the stamp spacing becomes that plus mMagicGap.
            mMagicRadius = MathUtil.dpToPx(getContext(), (int) size);
        } else {
            mBrushSizes = size;
            setBrushDrawingMode(true);
        }
    }

    public void setPaintOpacity(int paintOpacity) {
        this.mOpacity = paintOpacity;
        setBrushDrawingMode(true);
    }

    public int getBrushColor() {
        return mCirclePaint.getColor();
    }

    public float getBrushSize() {
        return mBrushSizes;
    }

    public float getEraserSize() {
        return mBrushEraserSize;
    }

    public Stack<StrokeItem> getmPoints() {
        return mPoints;
    }

    public void setBrushDrawingMode(boolean brushDrawingMode) {
        if (brushDrawingMode) this.resetPaints();
    }

    public void setBrushViewChangeListener(BrushChangeListener listener) {
        brushViewChangeListener = listener;
    }

    /**
     * A move smaller than this many pixels on both axes is ignored.
     */
    private static final int MAGIC_TOUCH_TOLERANCE = 4;
    /**
     * mX and mY hold the last path point, and mlastMagicX and mlastMagicY the last stamp point.
     * The stamp point is reset to 0 after each stroke, so the first stamp of a stroke is measured
     * from the view's origin.
     */
    public float mX, mY, mlastMagicX, mlastMagicY;
    public MagicBrushSource magicSource;

    private void handleTouchStart(float x, float y) {
        // Starting a stroke empties mPointss2 and begins the live path at the touch point. A magic
        // stroke also clears this stroke's stamp list.
        mPointss2.clear();
        mPath.reset();
        mPath.moveTo(x, y);
        mX = x;
        mY = y;
        if (brushViewChangeListener != null) brushViewChangeListener.onStrokeStarted();
        if (brushMode == DrawMode.MAGIC) {
            magicPoints.clear();
        }
    }

    private void handleTouchMove(float x, float y) {
        float dx = Math.abs(x - mX);
        float dy = Math.abs(y - mY);
        // For example, a move of 3 px in x and 2 px in y is dropped, while 5 px in x passes. mX
        // and mY are not updated on dropped moves, so small steps add up until one exceeds 4.
        if (dx < MAGIC_TOUCH_TOLERANCE && dy < MAGIC_TOUCH_TOLERANCE) return;
        if (brushMode == DrawMode.MAGIC) {
            float cx = x - mlastMagicX, cy = y - mlastMagicY;
            // A stamp is placed only when the finger is more than mMagicRadius + mMagicGap from
            // the last stamp on either axis. With a radius of 50 and a gap of 6, that means more
            // than 56 px.
            if (Math.abs(cx) > mMagicRadius + mMagicGap || Math.abs(cy) > mMagicRadius + mMagicGap) {
                // With no source or no bitmaps the move is ignored, and the last stamp point stays
                // where it was.
                if (magicSource == null || magicSource.getBitmapCount() == 0) return;
                Random r = new Random();
                int n;
                ArrayList<MagicStamp> stamps = magicSource.mStamps;
                int lastIndex = -1;
                // lastIndex comes from the newest stamp in the source's history across all
                // strokes, since this view only ever appends to mStamps.
                if (stamps.size() > 0) lastIndex = stamps.get(stamps.size() - 1).index;
                // avoid picking the previous stamp's bitmap again when there is a choice
                do {
                    n = r.nextInt(magicSource.getBitmapCount());
                } while (n == lastIndex && magicSource.getBitmapCount() > 1);
                getContext();
                Objects.requireNonNull(magicSource);
                Bitmap bitmap = n >= 0 && n < magicSource.getBitmapCount() ? magicSource.mBitmaps.get(n) : null;
                // The touch point becomes the stamp's top-left corner and the stamp is a square of
                // side mMagicRadius. It captures the current magic opacity, so later opacity
                // changes do not alter it.
                MagicStamp stamp = new MagicStamp((int) x, (int) y, (int) x + mMagicRadius, (int) y + mMagicRadius,
                        n, bitmap, mMagicBrushOpacity);
                // The stamp goes into the source's history, onto mPoints for drawing and into
                // magicPoints for this stroke's group.
                stamps.add(stamp);
                StrokeItem item = new StrokeItem(stamp);
                mPoints.push(item);
                magicPoints.add(item);

                mlastMagicX = x;
                mlastMagicY = y;
            }
        } else {
            // Quadratic smoothing: the previous point is the control point and the curve ends at
            // the midpoint to the new point. For example, from (0,0) to (10,20) the curve ends at
            // (5,10).
            mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
            mX = x;
            mY = y;
        }
    }

    private void handleTouchUp() {
        if (brushMode == DrawMode.MAGIC) {
            // The group is a copy because magicPoints is cleared next. A magic stroke that placed
            // no stamps still pushes an empty group.
            mPointss.push(new ArrayList<>(magicPoints));
            magicPoints.clear();
        } else {
            List<StrokeItem> items = new ArrayList<>();
            // PathStroke copies the path and the paint, so the committed stroke keeps its look
            // after resetPaints mutates the shared paints. Neon adds a second copy drawn with the
            // glow paint.
            PathStroke pathStroke = new PathStroke(mPath, mCirclePaint);
            StrokeItem item = new StrokeItem(pathStroke);
            mPoints.push(item);
            items.add(item);
            if (brushMode == DrawMode.NEON) {
                pathStroke = new PathStroke(mPath, mNeonPaint);
                item = new StrokeItem(pathStroke);
                mPoints.push(item);
                items.add(item);
            }
            mPointss.push(items);
        }
        mPath = new Path();
        // Listeners hear onStrokeFinished and then onHistoryChanged, both after the stacks have
        // been updated.
        if (brushViewChangeListener != null) {
            brushViewChangeListener.onStrokeFinished();
            brushViewChangeListener.onHistoryChanged();
        }
        mlastMagicX = mlastMagicY = 0;
    }

    public void setMagicDraw(MagicBrushSource magicSource) {
        // resetPaints here also replaces the live path.
        this.brushMode = DrawMode.MAGIC;
        this.magicSource = magicSource;
        this.resetPaints();
    }

    /**
     * Replaces only the drawing stack; mPointss keeps its per-stroke groups.
     */
    public void setmPoints(Stack<StrokeItem> mPoints) {
        this.mPoints = mPoints;
    }

    /**
     * Snapshot of a path and a paint made with copy constructors, so it stays independent of later
     * changes to the originals.
     */
    public static final class PathStroke {
        public Paint paint;
        public Path path;

        public PathStroke(Path path, Paint paint) {
            this.paint = new Paint(paint);
            this.path = new Path(path);
        }
    }

    /**
     * Each constructor fills one field. onDraw checks bitmapStamp first and draws nothing for an
     * item with neither field set.
     */
    public static final class StrokeItem {
        public PathStroke pathStroke;
        public MagicStamp bitmapStamp;

        public StrokeItem(PathStroke pathStroke) {
            this.pathStroke = pathStroke;
        }

        public StrokeItem(MagicStamp bitmapStamp) {
            this.bitmapStamp = bitmapStamp;
        }
    }

    /**
     * Pixel bounds the bitmap is scaled into, the index into the source's bitmaps used to avoid
     * repeats, and the alpha it is drawn with.
     */
    public static final class MagicStamp {
        public int left, top, right, bottom, index, opacity;
        public Bitmap bitmap;

        public MagicStamp(int left, int top, int right, int bottom, int index, Bitmap bitmap, int opacity) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
            this.bitmap = bitmap;
            this.index = index;
            this.opacity = opacity;
        }
    }
}
