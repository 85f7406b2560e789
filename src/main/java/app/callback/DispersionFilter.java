/*
 * Smears the image toward the centre with separate red, green and blue fringes. Each update
 * reaches the shader's iTime uniform through setTime. The fragment shader averages sixteen samples
 * per channel, taken through a barrel mapping whose strength grows with iTime and is already large
 * at zero.
 */
package app.callback;

/**
 * Worked through at iTime 0, red strength is 5 * 2 = 10, so a corner with r² = 2 is read at 1 -
 * 0.02 * 10 * 2 = 0.6 of its distance from the centre. Green at 8 uses 0.68 and blue at 7 uses
 * 0.72. The channels therefore land at different places, which produces the fringe, and alpha is
 * forced to 1.
 */
public final class DispersionFilter extends TimedShaderFilter implements FloatListener {

    /**
     * Strength is (25 + iTime * 0.8) / 5, so iTime 0 gives 5 and 100 gives 21. It is multiplied by
     * the per-channel factors (700, 560, 490) / 700 * 2 = (2, 1.6, 1.4). Each tap multiplies all
     * three by .99 + colorScalar / 100 = 0.9999, so the sixteen taps stay almost equal. The
     * mapping scales the centred coordinate by 1 + FactorA * s * r², and FactorB is 0, so the r⁴
     * term adds nothing.
     */
    public DispersionFilter() {
        super(
                "precision highp float;\n" +
                        "\n" +
                        "varying highp vec2 textureCoordinate;\n" +
                        "\n" +
                        "uniform sampler2D inputImageTexture;\n" +
                        "\n" +
                        "uniform highp float iTime;\n" +
                        "\n" +
                        "uniform highp vec2 inputSize;\n" +
                        "\n" +
                        "const float FactorA = -0.02;\n" +
                        "\n" +
                        "const float FactorB = 0.0;\n" +
                        "\n" +
                        "const float colorScalar = 0.99;\n" +
                        "\n" +
                        "\n" +
                        "vec2 barrelDistortion( vec2 p, vec2 amt )\n" +
                        "{\n" +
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
                        "    /*/\n" +
                        "    float maxBarrelPower = sqrt(5.0);\n" +
                        "    float radius = dot(p,p);\n" +
                        "    p *= pow(vec2(radius), maxBarrelPower * amt);\n" +
                        "    /* */\n" +
                        "\n" +
                        "    return p * 0.5 + 0.5;\n" +
                        "}\n" +
                        "\n" +
                        "vec2 brownConradyDistortion(vec2 uv, float scalar)\n" +
                        "{\n" +
                        "    uv = (uv - 0.5 ) * 2.0;\n" +
                        "\n" +
                        "    if( true )\n" +
                        "    {\n" +
                        "        float barrelDistortion1 = FactorA * scalar;\n" +
                        "        float barrelDistortion2 = FactorB * scalar;\n" +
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
                        "\n" +
                        "    vec2 uv = textureCoordinate.xy;\n" +
                        "\n" +
                        "\n" +
                        "    float maxDistort = (25.0 + iTime*80.0 / 100.0)/5.0;\n" +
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
                        "    const float numTaps = 16.;\n" +
                        "\n" +
                        "    gl_FragColor = vec4( 0.0 );\n" +
                        "    for( float tap = 0.0; tap < numTaps; tap += 1.0 )\n" +
                        "    {\n" +
                        "        gl_FragColor.r += texture2D(inputImageTexture, brownConradyDistortion(uv, colourScalar.r)).r;\n" +
                        "        gl_FragColor.g += texture2D(inputImageTexture, brownConradyDistortion(uv, colourScalar.g)).g;\n" +
                        "        gl_FragColor.b += texture2D(inputImageTexture, brownConradyDistortion(uv, colourScalar.b)).b;\n" +
                        "\n" +
                        "        colourScalar *= (.99+colorScalar/100.);\n" +
                        "    }\n" +
                        "\n" +
                        "    gl_FragColor /= numTaps;\n" +
                        "\n" +
                        "    gl_FragColor.a = 1.0;\n" +
                        "}");
    }

    @Override
    public final void onUpdate(float value) {
        setTime(value);
    }
}
