package glfilter;

import android.opengl.GLES20;

/**
 * Runs on the GL thread: loads the pulse filter's current strength into its uniform.
 */
public final class PulseTask implements Runnable {

    public final PulseFilter filter;

    public PulseTask(PulseFilter filter) {
        this.filter = filter;
    }

    @Override
    public void run() {
        if (filter.strengthHandle != -1) {
            GLES20.glUniform1f(filter.strengthHandle, filter.strength);
        }
    }
}
