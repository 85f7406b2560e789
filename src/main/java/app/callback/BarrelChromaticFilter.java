/*
 * Renders radial colour fringes whose strength follows the update value. Each update goes through
 * setTime to the shader's iTime uniform. The fragment shader reads red, green and blue separately
 * through a barrel mapping, with a different strength per channel, over eight taps, and averages
 * them. At value 0 the mapping is the identity, so the image passes through with alpha forced to
 * 1.
 */
package app.callback;

public final class BarrelChromaticFilter extends TimedShaderFilter implements FloatListener {

    /**
     * Strength is 4 * iTime / 100, times per-channel factors (700, 560, 490) / 700 * 2 = (2, 1.6,
     * 1.4), and each tap shrinks all three by 0.99. The mapping centres uv to -1..1 and scales it
     * by 1 - 0.02 * strength * r², where r² is the squared distance from the centre. At iTime 50,
     * red starts at 4, so a corner (r² = 2) is read from 0.84 of its distance, pulling the image
     * inward. Blue bends less, which separates the channels toward the edges.
     */
    public BarrelChromaticFilter() {
        super(
"precision highp float;\n" +
                "uniform highp vec2 inputSize;\n" +
                "uniform highp float iTime;\n" +
                "varying highp vec2 textureCoordinate;\n" +
                "uniform sampler2D inputImageTexture;\n" +
                "\n" +
                "vec2 barrelDistortion( vec2 p, vec2 amt ){\n" +
                "    p = 2.0 * p - 1.0;\n" +
                "\n" +
                "    /*\n" +
                "    const float maxBarrelPower = 5.0;\n" +
                "    float theta  = atan(p.y, p.x);\n" +
                "    vec2 radius = vec2( length(p) );\n" +
                "    radius = pow(radius, 1.0 + maxBarrelPower * amt);\n" +
                "    p.x = radius.x * cos(theta);\n" +
                "    p.y = radius.y * sin(theta);\n" +
                "\n" +
                "\t/*/\n" +
                "    float maxBarrelPower = sqrt(5.0);\n" +
                "    float radius = dot(p,p);\n" +
                "    p *= pow(vec2(radius), maxBarrelPower * amt);\n" +
                "\t/* */\n" +
                "\n" +
                "    return p * 0.5 + 0.5;\n" +
                "}\n" +
                "\n" +
                "vec2 brownConradyDistortion(vec2 uv, float scalar){\n" +
                "    uv = (uv - 0.5 ) * 2.0;\n" +
                "\n" +
                "    if( true ){\n" +
                "        float barrelDistortion1 = -0.02 * scalar;\n" +
                "        float barrelDistortion2 = 0.0 * scalar;\n" +
                "\n" +
                "        float r2 = dot(uv,uv);\n" +
                "        uv *= 1.0 + barrelDistortion1 * r2 + barrelDistortion2 * r2 * r2;\n" +
                "    }\n" +
                "\n" +
                "    return (uv / 2.0) + 0.5;\n" +
                "}\n" +
                "\n" +
                "void main()\n" +
                "{\n" +
                "\tvec2 uv = textureCoordinate;\n" +
                "\n" +
                "    float maxDistort = 4.0 * (iTime/100.0);\n" +
                "\n" +
                "    float scalar = 1.0 * maxDistort;\n" +
                "    vec4 colourScalar = vec4(700.0, 560.0, 490.0, 1.0);\n" +
                "    colourScalar /= max(max(colourScalar.x, colourScalar.y), colourScalar.z);\n" +
                "    colourScalar *= 2.0;\n" +
                "\n" +
                "    colourScalar *= scalar;\n" +
                "\n" +
                "    vec4 sourceCol = texture2D(inputImageTexture, uv);\n" +
                "\n" +
                "    const float numTaps = 8.0;\n" +
                "\n" +
                "\n" +
                "    gl_FragColor = vec4( 0.0 );\n" +
                "    for( float tap = 0.0; tap < numTaps; tap += 1.0 )\n" +
                "    {\n" +
                "        gl_FragColor.r += texture2D(inputImageTexture, brownConradyDistortion(uv, colourScalar.r)).r;\n" +
                "        gl_FragColor.g += texture2D(inputImageTexture, brownConradyDistortion(uv, colourScalar.g)).g;\n" +
                "        gl_FragColor.b += texture2D(inputImageTexture, brownConradyDistortion(uv, colourScalar.b)).b;\n" +
                "\n" +
                "        colourScalar *= 0.99;\n" +
                "    }\n" +
                "\n" +
                "    gl_FragColor /= numTaps;\n" +
                "\n" +
                "    gl_FragColor.a = 1.0;\n" +
                "}");
    }

    /**
     * Pushes the value as iTime; setTime describes how it is wrapped and when negatives are
     * dropped.
     */
    @Override
    public final void onUpdate(float value) {
        setTime(value);
    }
}
