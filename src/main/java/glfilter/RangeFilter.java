/*
 * GPUImage shader filter that builds each pixel from red and blue read at sideways offsets, with
 * green and alpha read in place. The offsets are kept in fields and their uniform locations are
 * found once the program links. onInitialized reloads the stored values, so values set before the
 * GL program existed still reach the shader.
 */
package glfilter;

/**
 * Channel split: the red channel is sampled shifted sideways by lowerBound and the blue channel by
 * upperBound (texture units, either sign); green stays in place.
 */
public class RangeFilter extends ImageFilter {

    /**
     * Each offset is scaled by 0.1. For example, lowerBound 0.5 reads red 0.05 of the texture
     * width to the right, and -0.5 reads it that far to the left.
     */
    public static final String FRAGMENT_SHADER = "" +
            "precision highp float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform highp float lowerBound;\n" +
            "uniform highp float upperBound;\n" +
            "\n" +
            "void main()\n" +
            "{\n" +
            "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    float r = texture2D(inputImageTexture, textureCoordinate + vec2(lowerBound * 0.1, 0.0)).r;\n" +
            "    float b = texture2D(inputImageTexture, textureCoordinate + vec2(upperBound * 0.1, 0.0)).b;\n" +
            "    gl_FragColor = vec4(r, color.g, b, color.a);\n" +
            "}";

    public float lowerBound;
    public float upperBound;
    /**
     * Each handle stays -1 until onInit finds its uniform; while it is -1 the setter only stores
     * the field.
     */
    public int lowerHandle = -1;
    public int upperHandle = -1;

    public RangeFilter() {
        super(NO_FILTER_VERTEX_SHADER, FRAGMENT_SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        lowerHandle = uniformLocation("lowerBound");
        upperHandle = uniformLocation("upperBound");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setLowerBound(lowerBound);
        setUpperBound(upperBound);
    }

    public void setLowerBound(float value) {
        lowerBound = value;
        if (lowerHandle != -1) {
            setFloat(lowerHandle, value);
        }
    }

    public void setUpperBound(float value) {
        upperBound = value;
        if (upperHandle != -1) {
            setFloat(upperHandle, value);
        }
    }
}
