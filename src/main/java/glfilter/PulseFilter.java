package glfilter;

/**
 * Zoom pulse: blends the picture with copies scaled out from the centre; strength (0..1) is how
 * far the copies reach. The strength uniform is loaded by a PulseTask queued on the GL thread.
 */
public class PulseFilter extends ImageFilter {

    public static final String FRAGMENT_SHADER = "" +
            "precision highp float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform highp float strength;\n" +
            "\n" +
            "void main()\n" +
            "{\n" +
            "    vec2 center = vec2(0.5, 0.5);\n" +
            "    vec2 toCenter = textureCoordinate - center;\n" +
            "    vec4 sum = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    for (int i = 1; i < 6; i++) {\n" +
            "        float scale = 1.0 - strength * 0.04 * float(i);\n" +
            "        sum += texture2D(inputImageTexture, center + toCenter * scale);\n" +
            "    }\n" +
            "    gl_FragColor = sum / 6.0;\n" +
            "}";

    public float strength;
    public int strengthHandle = -1;

    public PulseFilter() {
        super(NO_FILTER_VERTEX_SHADER, FRAGMENT_SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        strengthHandle = uniformLocation("strength");
    }
}
