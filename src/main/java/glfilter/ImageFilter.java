package glfilter;

import android.graphics.PointF;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * GPUImage filter base of the editor's own shader effects: keeps the linked program handle and the
 * output size in fields the effects read, and lets other classes queue work for the GL thread.
 */
public class ImageFilter extends GPUImageFilter {

    /** The linked program; valid once onInit has run. */
    public int programHandle;
    /** The output size last passed to onOutputSizeChanged. */
    public int width;
    public int height;

    public ImageFilter() {
        super();
    }

    public ImageFilter(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    @Override
    public void onInit() {
        super.onInit();
        programHandle = getProgram();
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        this.width = width;
        this.height = height;
    }

    /** Sets a vec2 uniform from a point. */
    public void setPointF(int location, PointF point) {
        setPoint(location, point);
    }

    /** Sets a float uniform, as setFloat does, for callers outside the filter. */
    public void setUniform(int location, float value) {
        setFloat(location, value);
    }

    @Override
    public void runOnDraw(Runnable runnable) {
        super.runOnDraw(runnable);
    }

    /** The location of a uniform of this filter's program, or -1 when it has none by that name. */
    public int uniformLocation(String name) {
        return GLES20.glGetUniformLocation(programHandle, name);
    }
}
