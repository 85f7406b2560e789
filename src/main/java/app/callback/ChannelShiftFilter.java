/*
 * Picks one of two time-driven fragment shaders by mode and forwards every update to setTime,
 * which drives iTime. Mode 1 shifts colour channels sideways by an amount that rises and falls
 * with iTime. Other modes warp the image with a modulo pattern centred near (0.51, 0.51), whose
 * spacing grows with iTime.
 */
package app.callback;

public final class ChannelShiftFilter extends TimedShaderFilter implements FloatListener {
    /**
     * Fixed at construction; selects the shader in the constructor and is switched on in onUpdate.
     */
    public final int mode;
    /**
     * In the split shader the offset is |sin(iTime * 0.0168)| * 0.1. Red is read that far to the
     * right, blue that far to the left and green in place; iTime 50 gives about 0.075 and 100
     * about 0.099. The warp shader scales the centred coordinate by 0.99 minus 1.25 times the
     * remainder of uv.x + uv.y modulo uv.y * (iTime + 1) / 100.
     */
    public ChannelShiftFilter(int mode) {
        // Mode 1 uses the RGB channel split shader, any other mode the distortion shader.
        super(mode != 1 ? "precision highp float;\n" +
                "varying highp vec2 textureCoordinate;\n" +
                "uniform sampler2D inputImageTexture;\n" +
                "uniform highp vec2 inputSize;\n" +
                "uniform highp float iTime;\n" +
                "\n" +
                "const highp float MULTIPLIER = 1.25;\n" +
                "const highp float UV = .99;\n" +
                "\n" +
                "highp vec3 broken(){\n" +
                "  highp vec2 uv = textureCoordinate - 0.51;\n" +
                "  uv *= UV - mod(uv.x + uv.y, uv.y * (iTime+1.0) / 100.0) * MULTIPLIER;\n" +
                "  return texture2D(inputImageTexture, uv + 0.51).rgb;\n" +
                "}\n" +
                "\n" +
                "void main() {\n" +
                "  gl_FragColor = vec4(broken(), 1.0);\n" +
                "}" : "varying highp vec2 textureCoordinate;\n" +
                        "uniform sampler2D inputImageTexture;\n" +
                        "uniform highp vec2 inputSize;\n" +
                        "uniform highp float iTime;\n" +
                        "\n" +
                        "const highp float amount = .1;\n" +
                        "const highp float speed = .0168;\n" +
                        "\n" +
                        "void main()\n" +
                        "{\n" +
                        "    highp vec2 uv = textureCoordinate;\n" +
                        "    highp float s = abs(sin(iTime * speed)) * amount;\n" +
                        "\n" +
                        "    highp vec4 left = texture2D(inputImageTexture, uv + vec2(s, 0.0));\n" +
                        "    highp vec4 middle = texture2D(inputImageTexture, uv);\n" +
                        "    highp vec4 right = texture2D(inputImageTexture, uv - vec2(s, 0.0));\n" +
                        "\n" +
                        "    highp vec3 color = vec3(left.r, middle.g, right.b);\n" +
                        "\n" +
                        "    color = clamp(color, 0.0, 1.0);\n" +
                        "    gl_FragColor = vec4(color, 1.0);\n" +
                        "}");
        this.mode = mode;
    }

    @Override
    public final void onUpdate(float val) {
        switch (mode) {
            case 0:
                setTime(val);
                return;
            default:
                setTime(val);
        }
    }
}
