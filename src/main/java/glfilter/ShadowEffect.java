package glfilter;

import android.opengl.GLES20;

/**
 * Runs on the GL thread: loads a 4x4 matrix into the filter's matrix uniform.
 */
public final class ShadowEffect implements Runnable {

    public final ImageFilter filter;
    public final int location;
    public final float[] matrix;

    public ShadowEffect(ImageFilter filter, int location, float[] matrix) {
        this.filter = filter;
        this.location = location;
        this.matrix = matrix;
    }

    @Override
    public void run() {
        GLES20.glUniformMatrix4fv(location, 1, false, matrix, 0);
    }
}
