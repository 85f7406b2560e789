/*
 * Stretches one row of the image across part of the frame, and that row slides with the update
 * value, which reaches the shader as iTime through setTime.
 */
package app.callback;

public final class SlideWipeFilter extends TimedShaderFilter implements FloatListener {
    public SlideWipeFilter() {
        // With t = iTime / 100, rows beyond t + 0.5 repeat that row while t is below 0.5, so 20
        // freezes everything past y = 0.7. From 0.5 on, rows before t - 0.5 repeat that row
        // instead, so 80 freezes everything before y = 0.3 and 50 leaves the image unchanged.
        super("precision highp float;\n" +
                "uniform highp vec2 inputSize;\n" +
                "uniform highp float iTime;\n" +
                "varying highp vec2 textureCoordinate;\n" +
                "uniform sampler2D inputImageTexture;\n" +
                "\n" +
                "void main() {\n" +
                "\n" +
                "    vec2 pixelPos;\n" +
                "    pixelPos.x = textureCoordinate[0];\n" +
                "    pixelPos.y = textureCoordinate[1];\n" +
                "    float time = iTime / 100.0;\n" +
                "\n" +
                "    if (time < 0.5){\n" +
                "        if (pixelPos.y > (time + 0.5))\n" +
                "        {\n" +
                "            pixelPos.y = (time + 0.5);\n" +
                "        }\n" +
                "    } else {\n" +
                "        if (pixelPos.y < (time - 0.5))\n" +
                "        {\n" +
                "            pixelPos.y = (time - 0.5);\n" +
                "        }\n" +
                "    }\n" +
                "    \n" +
                "    gl_FragColor = texture2D(inputImageTexture, pixelPos);\n" +
                "    \n" +
                "    \n" +
                "}");
    }

    @Override
    public final void onUpdate(float value) {
        setTime(value);
    }
}
