/*
 * Base for stickers, each holding a Matrix that maps its local box, from (0,0) to (getWidth(),
 * getHeight()), onto the canvas. Rotation and scale are read back from that matrix, and the box
 * and corner methods widen the local box by border extents that subclasses may override (zero by
 * default). Matrix reads share the matrixValues buffer, so each call overwrites the last one's
 * values.
 */
package app.editor.item;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

public abstract class Sticker
{
    public final float[] matrixValues = new float[9];
    public final float[] cornerPoints = new float[8];
    public final float[] pointBuffer = new float[2];
    public final float[] mappedCorners = new float[8];
    public final float[] corners = new float[8];
    public final RectF bounds = new RectF();
    public final Matrix matrix = new Matrix();
    public boolean visible = true;
    public boolean locked = false;
    public boolean flippedHorizontally;
    public boolean flippedVertically;

    /**
     * Inflates the local box by the border on each side and maps it, and mapRect gives the
     * axis-aligned box around the result. Example: a 100x50 sticker with no border under scale 2
     * gives (0,0,200,100).
     */
    public final RectF getBoundingBox()
    {
        RectF outer = new RectF();
        RectF inner = new RectF();

        float pad = getBorderWidth();
        float vPad = getBorderHeight();

        inner.set(
                -pad,
                -vPad,
                getWidth() + pad,
                getHeight() + vPad
        );

        matrix.mapRect(outer, inner);
        return outer;
    }

    public float getBorderWidth()
    {
        return 0f;
    }

    public float getBorderHeight()
    {
        return 0f;
    }

    public final float getRotation()
    {
        matrix.getValues(matrixValues);

        // Under rotation by θ at uniform scale s, MSKEW_X is -s·sinθ and MSCALE_X is s·cosθ, so
        // the negated atan2 recovers θ. Example: a 90° turn gives -1 and 0, and -atan2(-1, 0) is
        // 90°.
        float kx = matrixValues[Matrix.MSKEW_X];
        matrix.getValues(matrixValues);
        float kxRotation = matrixValues[Matrix.MSCALE_X];

        return (float) Math.toDegrees(-Math.atan2(kx, kxRotation));
    }

    public final float getCurrentScale()
    {
        return getScale(matrix);
    }

    /**
     * Works on any matrix but writes into this sticker's matrixValues. The result is the length of
     * the mapped x axis. Example: scale 2 turned 90° gives MSCALE_X 0 and MSKEW_Y 2, so the result
     * is 2.
     */
    public final float getScale(Matrix matrix)
    {
        matrix.getValues(matrixValues);
        double scaleXSquared = Math.pow(matrixValues[Matrix.MSCALE_X], 2);
        matrix.getValues(matrixValues);

        double sum = Math.pow(matrixValues[Matrix.MSKEW_Y], 2)
                + scaleXSquared;

        return (float) Math.sqrt(sum);
    }

    public abstract void draw(Canvas canvas);

    public abstract Sticker setAlpha(int alpha);

    public final void getValues(float[] fArr)
    {
        this.matrix.getValues(fArr);
    }

    public final void mapPoints(float[] dst, float[] src)
    {
        this.matrix.mapPoints(dst, src);
    }

    public final void setValues(float[] fArr)
    {
        this.matrix.setValues(fArr);
    }

    /**
     * Fills dst, which needs eight entries, with four unmapped local corners as x,y pairs:
     * top-left, top-right, bottom-left, bottom-right when unflipped. Each flip flag swaps the x or
     * the y values.
     */
    public final void mapCorners(float[] dst, float padding)
    {
        if (!flippedHorizontally)
        {
            if (!flippedVertically)
            {
                dst[0] = 0;
                dst[1] = 0;
                dst[2] = getWidth();
                dst[3] = 0;
                dst[4] = 0;
                dst[5] = getHeight();
                dst[6] = getWidth();
                dst[7] = getHeight();
            } else
            {
                dst[0] = 0;
                dst[1] = getHeight();
                dst[2] = getWidth();
                dst[3] = getHeight();
                dst[4] = 0;
                dst[5] = 0;
                dst[6] = getWidth();
                dst[7] = 0;
            }
        } else
        {
            if (!flippedVertically)
            {
                dst[0] = getWidth();
                dst[1] = 0;
                dst[2] = 0;
                dst[3] = 0;
                dst[4] = getWidth();
                dst[5] = getHeight();
                dst[6] = 0;
                dst[7] = getHeight();
            } else
            {
                dst[0] = getWidth();
                dst[1] = getHeight();
                dst[2] = 0;
                dst[3] = getHeight();
                dst[4] = getWidth();
                dst[5] = 0;
                dst[6] = 0;
                dst[7] = 0;
            }
        }
        // The sign follows the flip so the corners always move outward. Example: 100x50, no
        // border, padding 10, flipped horizontally: dst[0] starts at 100 and dx is -10, giving
        // 110, while dst[2] goes from 0 to -10.
        float newBorderWidth = this.flippedHorizontally ? -1 : 1;
        float dx = ((getBorderWidth() + padding) * newBorderWidth);
        float f = !this.flippedVertically ? 1 : -1;
        float dy = ((getBorderHeight() + padding) * f);
        dst[0] -= dx;
        dst[1] -= dy;
        dst[2] += dx;
        dst[3] -= dy;
        dst[4] -= dx;
        dst[5] += dy;
        dst[6] += dx;
        dst[7] += dy;
    }

    /**
     * Local, unmapped center; a 100x50 sticker gives (50, 25).
     */
    public final void getCenter(PointF pointF)
    {
        pointF.set(
                (1.0f * ((float) getWidth())) / 2.0f,
                (1.0f * ((float) getHeight())) / 2.0f
        );
    }

    public abstract int getHeight();

    public abstract int getWidth();

    /**
     * fArr2 is the source and fArr the destination, both needing two entries, and pointF ends up
     * holding the mapped center.
     */
    public final void mapPoint(PointF pointF, float[] fArr, float[] fArr2)
    {
        getCenter(pointF);
        fArr2[0] = pointF.x;
        fArr2[1] = pointF.y;
        mapPoints(fArr, fArr2);
        pointF.set(fArr[0], fArr[1]);
    }
}
