/*
 * Paints a hue wheel that fills the drawable's bounds. A sweep gradient cycles through the hues
 * around the center, and a radial gradient circle drawn on top washes the hues toward white near
 * the middle. Both shaders are rebuilt on every draw from the current bounds, so the circle
 * follows any resize. The bitmap given to the constructor goes only to the superclass, because
 * this draw never calls super.draw.
 */
package app.colorpicker;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.BitmapDrawable;

public final class ColorCircleDrawable extends BitmapDrawable {
    
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG, so both circles get smooth edges.
     */
    public Paint sweepPaint = new Paint(1);
    public Paint radialPaint = new Paint(1);
    
    public ColorCircleDrawable(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
    }
    
    public void draw(Canvas canvas) {
        int width = this.getBounds().width();
        int height = this.getBounds().height();
        float centerX = (float) width * 0.5F;
        float centerY = (float) height * 0.5F;
        // The radius is half the smaller side, so the circle fits inside bounds that are not
        // square; for example, 300x200 gives center (150, 100) and radius 100.
        float minDim = Math.min(width, height);
        float radius = minDim * 0.5F;
        int[] sweepColors = new int[]{
                Color.RED, Color.MAGENTA, Color.BLUE, Color.CYAN, Color.GREEN, Color.YELLOW, Color.RED
        };
        // The positions split the circle into six equal arcs, and red sits at both ends so the
        // hues join without a seam.
        float[] sweepPositions = new float[]{0.0F, 0.166F, 0.333F, 0.499F, 0.666F, 0.833F, 0.999F};
        SweepGradient sweepGradient = new SweepGradient(centerX, centerY, sweepColors, sweepPositions);
        this.sweepPaint.setShader(sweepGradient);
        // White center fading out to transparent towards the edge
        RadialGradient radialGradient = new RadialGradient(centerX, centerY, radius, Color.WHITE, 16777215, Shader.TileMode.CLAMP);
        this.radialPaint.setShader(radialGradient);
        // The order matters: the hue circle goes down first and the radial overlay is layered on
        // top of it.
        canvas.drawCircle(centerX, centerY, radius, this.sweepPaint);
        canvas.drawCircle(centerX, centerY, radius, this.radialPaint);
    }
    
    /**
     * Only the sweep paint takes the alpha and the filter, so the radial overlay keeps its own.
     */
    public void setAlpha(int alpha) {
        this.sweepPaint.setAlpha(alpha);
    }
    
    public void setColorFilter(ColorFilter filter) {
        this.sweepPaint.setColorFilter(filter);
    }
    
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
