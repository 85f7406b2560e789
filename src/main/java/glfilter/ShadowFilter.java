/*
 * GPUImage shader filter that lightens each pixel toward a halo averaged from eight neighbours,
 * taking the larger of pixel and halo in each channel. Opacity and radius live in fields, and
 * onInit finds the three uniform locations. onInitialized then loads the stored values. Each
 * output size change loads texelStep, the size of one pixel in texture units, so radius counts
 * pixels.
 */
package glfilter;

/**
 * Soft glow: each pixel is mixed with the average of eight samples taken radius pixels around it;
 * opacity (0..1) is how much of that halo shows.
 */
public class ShadowFilter extends ImageFilter {

    /**
     * On a 1000 x 500 output with radius 10, d is (0.01, 0.02), so the eight samples sit 10 pixels
     * away along each axis and diagonal. Opacity 0 keeps the original, and 1 gives max(color,
     * halo).
     */
    public static final String FRAGMENT_SHADER = "" +
            "precision highp float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform highp vec2 texelStep;\n" +
            "uniform highp float radius;\n" +
            "uniform highp float opacity;\n" +
            "\n" +
            "void main()\n" +
            "{\n" +
            "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    vec2 d = texelStep * radius;\n" +
            "    vec4 halo = texture2D(inputImageTexture, textureCoordinate + vec2(d.x, 0.0));\n" +
            "    halo += texture2D(inputImageTexture, textureCoordinate - vec2(d.x, 0.0));\n" +
            "    halo += texture2D(inputImageTexture, textureCoordinate + vec2(0.0, d.y));\n" +
            "    halo += texture2D(inputImageTexture, textureCoordinate - vec2(0.0, d.y));\n" +
            "    halo += texture2D(inputImageTexture, textureCoordinate + d);\n" +
            "    halo += texture2D(inputImageTexture, textureCoordinate - d);\n" +
            "    halo += texture2D(inputImageTexture, textureCoordinate + vec2(d.x, -d.y));\n" +
            "    halo += texture2D(inputImageTexture, textureCoordinate + vec2(-d.x, d.y));\n" +
            "    halo = halo / 8.0;\n" +
            "    gl_FragColor = vec4(mix(color.rgb, max(color.rgb, halo.rgb), opacity), color.a);\n" +
            "}";

    public float opacity;
    /**
     * Opacity starts at 0, so the filter changes nothing until setOpacity is called; radius starts
     * at 10 pixels.
     */
    public float radius = 10f;
    public int opacityHandle = -1;
    public int radiusHandle = -1;
    public int texelStepHandle = -1;

    public ShadowFilter() {
        super(NO_FILTER_VERTEX_SHADER, FRAGMENT_SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        opacityHandle = uniformLocation("opacity");
        radiusHandle = uniformLocation("radius");
        texelStepHandle = uniformLocation("texelStep");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setOpacity(opacity);
        setRadius(radius);
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        // Skips a size reported before onInit has found the handle, and a zero size, which would
        // divide by zero; in both cases this call does not load texelStep.
        if (texelStepHandle != -1 && width > 0 && height > 0) {
            setFloatVec2(texelStepHandle, new float[]{1f / width, 1f / height});
        }
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
        if (opacityHandle != -1) {
            setFloat(opacityHandle, opacity);
        }
    }

    public void setRadius(float radius) {
        this.radius = radius;
        if (radiusHandle != -1) {
            setFloat(radiusHandle, radius);
        }
    }
}
