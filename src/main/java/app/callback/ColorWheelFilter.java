/*
 * Tints or folds the image according to the update value, using one of two fragment shaders chosen
 * by mode. Every update reaches the iTime uniform through setTime. Both shaders scale iTime so
 * that going from 0 to 100 completes one full turn of their pattern.
 */
package app.callback;

/**
 * In the mirror-line shader (mode 1), a line through the centre turns with angle (iTime - 50) / 50
 * * π: iTime 50 gives a horizontal line and 75 a vertical one. Pixels on the positive side keep
 * their colour, and those on the negative side show the image rotated 180 degrees about the
 * centre. Within 0.16 of the line the two blend with weight (0.16 - d) / 0.32, so d = 0.16 is all
 * original and d = -0.16 all rotated.
 */
public final class ColorWheelFilter extends TimedShaderFilter implements FloatListener {
    /**
     * Fixed at construction; chooses the shader and is switched on in onUpdate.
     */
    public final int mode;
    /**
     * The colour wheel shader rotates each coordinate about the centre by 2π * iTime / 100,
     * because the +0.5 and -π cancel, so 25 is a quarter turn. It weights red, green, blue and
     * white by max(1 - distance, 0) to the corners (0,0), (1,0), (0,1) and (1,1), normalises the
     * blend, and rescales RGB so its channel mean equals the source's. Alpha follows the source.
     * At the centre all four weights are equal, giving grey (0.5, 0.5, 0.5) scaled to the source
     * brightness.
     */
    public ColorWheelFilter(int mode) {
        // Mode 1 uses the rotating mirror-line shader, any other mode the colour wheel shader.
        super(mode != 1 ? "precision highp float;\n" +
                "\n" +
                "varying highp vec2 textureCoordinate;\n" +
                "\n" +
                "uniform sampler2D inputImageTexture;\n" +
                "\n" +
                "uniform highp float iTime;\n" +
                "\n" +
                "uniform highp vec2 inputSize;\n" +
                "\n" +
                "const float pi = 3.1415926535897932384626433832795;\n" +
                "\n" +
                "const vec4 color1 = vec4(1.0, 0.0, 0.0, 1.0);\n" +
                "\n" +
                "const vec4 color2 = vec4(0.0, 1.0, 0.0, 1.0);\n" +
                "\n" +
                "const vec4 color3 = vec4(0.0, 0.0, 1.0, 1.0);\n" +
                "\n" +
                "const vec4 color4 = vec4(1.0, 1.0, 1.0, 1.0);\n" +
                "\n" +
                "vec2 rotatePointNorm(vec2 pt, float rot) {\n" +
                "    vec2 returnMe = pt;\n" +
                "\n" +
                "    float r = distance(vec2(0.50), returnMe);\n" +
                "    float a = atan((returnMe.y-0.5),(returnMe.x-0.5));\n" +
                "\n" +
                "    returnMe.x = r * cos(a + 2.0 * pi * rot - pi) + 0.5;\n" +
                "    returnMe.y = r * sin(a + 2.0 * pi * rot - pi) + 0.5;\n" +
                "\n" +
                "    return returnMe;\n" +
                "}\n" +
                "\n" +
                "void main() {\n" +
                "    vec2        pt = textureCoordinate;\n" +
                "    vec4        srcPixel = texture2D(inputImageTexture,pt);\n" +
                "    vec4        dist = vec4(0.0);\n" +
                "    float rotationAngle = iTime/100.0;\n" +
                "    pt = rotatePointNorm(pt,rotationAngle+0.5);\n" +
                "    dist.r = max(1.0-distance(vec2(0.0,0.0),pt),0.0);\n" +
                "    dist.g = max(1.0-distance(vec2(1.0,0.0),pt),0.0);\n" +
                "    dist.b = max(1.0-distance(vec2(0.0,1.0),pt),0.0);\n" +
                "    dist.a = max(1.0-distance(vec2(1.0,1.0),pt),0.0);\n" +
                "\n" +
                "    float       luma1 = (srcPixel.r+srcPixel.g+srcPixel.b)/3.0;\n" +
                "    vec4        resultPixel = (color1 * dist.r + color2 * dist.g + color3 * dist.b + color4 * dist.a) / (dist.r + dist.g + dist.b + dist.a);\n" +
                "    float       luma2 = (resultPixel.r+resultPixel.g+resultPixel.b)/3.0;\n" +
                "    resultPixel.rgb *= luma1 / luma2;\n" +
                "    resultPixel.a *= srcPixel.a;\n" +
                "\n" +
                "    gl_FragColor = resultPixel;\n" +
                "}" : "precision highp float;\n" +
                        "varying highp vec2 textureCoordinate;\n" +
                        "uniform sampler2D inputImageTexture;\n" +
                        "uniform highp vec2 inputSize;\n" +
                        "uniform highp float iTime;\n" +
                        "\n" +
                        "const float pi = 3.14159265359;\n" +
                        "const float lineWidth = 0.16;\n" +
                        "\n" +
                        "float distancePtToLine(vec2 pt1, vec2 pt2, vec2 pt0)    {\n" +
                        "    return ((pt2.y-pt1.y)*pt0.x-(pt2.x-pt1.x)*pt0.y+pt2.x*pt1.y-pt2.y*pt1.x)/(sqrt(pow(pt2.y-pt1.y,2.0)+pow(pt2.x-pt1.x,2.0)));\n" +
                        "}\n" +
                        "\n" +
                        "void main()    {\n" +
                        "    float       angle = (iTime - 50.0)/50.0;\n" +
                        "    vec2        loc = textureCoordinate;\n" +
                        "    vec4        returnMe = vec4(vec3(0.0), 1.0);\n" +
                        "    vec2        p1 = vec2(0.5, 0.5);\n" +
                        "    vec2        p2 = p1 + vec2(cos(angle*pi), sin(angle*pi));\n" +
                        "    float       val = distancePtToLine(p1,p2,loc);\n" +
                        "    vec2        flipLoc = loc;\n" +
                        "    flipLoc.x = 1.0 - flipLoc.x;\n" +
                        "    flipLoc.y = 1.0 - flipLoc.y;\n" +
                        "\n" +
                        "    if (abs(val) < lineWidth) {\n" +
                        "        vec4    pix1 = texture2D(inputImageTexture, loc);\n" +
                        "        vec4    pix2 = texture2D(inputImageTexture, flipLoc);\n" +
                        "        returnMe = mix(pix1,pix2,((-val+lineWidth)) / (2.0*lineWidth));\n" +
                        "    }\n" +
                        "    else if (val > 0.0)    {\n" +
                        "        returnMe = texture2D(inputImageTexture, loc);\n" +
                        "    }\n" +
                        "    else {\n" +
                        "        returnMe = texture2D(inputImageTexture, flipLoc);\n" +
                        "    }\n" +
                        "    gl_FragColor = returnMe;\n" +
                        "}");
        this.mode = mode;
    }

    /**
     * Both modes push the value unchanged; only the copy kept by setTime is wrapped.
     */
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
