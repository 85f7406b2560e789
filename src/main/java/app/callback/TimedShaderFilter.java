/*
 * Base for filters whose fragment shader is driven by one iTime value. It pairs any fragment
 * source with a vertex shader that transforms positions by uMVPMatrix and passes texture
 * coordinates through. onInit fetches the uniform handles and prepares identity model and look-at
 * view matrices. onInitialized hands runOnDraw a ShadowEffect holding the MVP handle and model
 * matrix, then re-sends the stored time, and onOutputSizeChanged feeds inputSize.
 */
package app.callback;

import android.graphics.PointF;
import android.opengl.GLES20;
import android.opengl.Matrix;
import glfilter.ImageFilter;
import glfilter.ShadowEffect;

public class TimedShaderFilter extends ImageFilter {

    public int mvpMatrixHandle;
    public float[] modelMatrix = new float[16],
            viewMatrix = new float[16];
    public float time;


    /**
     * Both stay -1 until onInit finds the uniform, and also when the shader lacks it. setTime and
     * onOutputSizeChanged skip the write while the handle is -1.
     */
    public int inputSizeHandle = -1;
    public int timeHandle = -1;

    public TimedShaderFilter(final String gl_FragmentShader) {
        super("uniform mat4 uMVPMatrix;" +
                        "attribute vec4 position;\n" +
                        "attribute vec4 inputTextureCoordinate;\n" +
                        " \n" +
                        "varying vec2 textureCoordinate;\n" +
                        " \n" +
                        "void main()\n" +
                        "{\n" +
                        "    gl_Position = uMVPMatrix * position;\n" +
                        "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                        "}",
                gl_FragmentShader);
    }

    @Override
    public final void onInit() {
        super.onInit();
        mvpMatrixHandle = GLES20.glGetUniformLocation(programHandle, "uMVPMatrix");
        Matrix.setIdentityM(modelMatrix, 0);
        Matrix.setIdentityM(viewMatrix, 0);
        // Eye at z = 3 looking at the origin with +y up.
        Matrix.setLookAtM(viewMatrix, 0, 0, 0, 3, 0f,
                0f, 0f, 0f, 1f, 0.0f);

        inputSizeHandle = GLES20.glGetUniformLocation(programHandle, "inputSize");
        timeHandle = GLES20.glGetUniformLocation(programHandle, "iTime");
    }

    @Override
    public final void onInitialized() {
        runOnDraw(new ShadowEffect(this, mvpMatrixHandle, modelMatrix));
        setTime(time);
    }

    @Override
    public final void onOutputSizeChanged(int width, int height) {
        PointF size = new PointF(width, height);
        if (inputSizeHandle != -1) {
            setPointF(inputSizeHandle, size);
        }

        this.width = width;
        this.height = height;
    }

    /**
     * Keeps time % 101 for re-sending at initialization, so 150 is stored as 49 and -5 stays -5.
     * The argument itself is what gets written to iTime, and only when it is not negative.
     */
    public final void setTime(float time) {
        this.time = time % 101f;
        if (timeHandle != -1 && time >= 0) {
            setFloat(timeHandle, time);
        }
    }
}
