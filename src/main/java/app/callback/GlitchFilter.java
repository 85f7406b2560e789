/*
 * Produces a flickering glitch frame for each update value. setTime passes the value to iTime, and
 * the fragment shader derives pseudo-random numbers only from iTime modulo 360 and the pixel
 * position. For a given image, the same value therefore gives the same glitch pattern.
 */
package app.callback;

public final class GlitchFilter extends TimedShaderFilter implements FloatListener {

    /**
     * rand1 and rand2 depend only on time. The sample x is moved by -rand1 * rand2 * 0.15 *
     * exp(-((y - rand1) * 100)² / 50), so one band around row rand1 tears; at |y - rand1| = 0.1
     * the shift falls to exp(-2) ≈ 0.135 of full. Where rand2y / 100 exceeds rand1y and rand2xy is
     * under 0.2, the pixel becomes grey noise rand1xy with alpha 0. Where rand2y / 100 does not
     * exceed rand1y, the row shifts further by rand1y / 115 * sin(y * 3.141), largest at
     * mid-height.
     */
    public GlitchFilter() {
        super(
"precision highp float;\n" +
                    "uniform highp vec2 inputSize;\n" +
                    "uniform highp float iTime;\n" +
                    "varying highp vec2 textureCoordinate;\n" +
                    "uniform sampler2D inputImageTexture;\n" +
                    "\n" +
                    "float rand(vec2 co){\n" +
                    "    return fract(sin(dot(co.xy ,vec2(12.9898,78.233)*3.141)) * 43758.5453);\n" +
                    "}\n" +
                    "\n" +
                    "void main()\n" +
                    "{\n" +
                    "    float horz_wav_strength = 0.15;\n" +
                    "    float horz_wav_screen_size = 50.0;\n" +
                    "    float horz_wav_vert_size = 100.0;\n" +
                    "    float dotted_noise_strength = 0.2;\n" +
                    "    float horz_dist_strength = 1.0 / 115.0;\n" +
                    " \n" +
                    "    vec2 uv = textureCoordinate;\n" +
                    "    vec2 uv_org = vec2(uv);\n" +
                    "\n" +
                    "    float x=uv.x;\n" +
                    "    float y=uv.y;\n" +
                    "\n" +
                    "    float time360 = mod(iTime, 360.0);\n" +
                    "    float time216 = floor(time360*0.6);\n" +
                    "\n" +
                    "    float rand1 = rand(vec2(time360,time360));\n" +
                    "    float rand2 = rand(vec2(time360,rand1));\n" +
                    "\n" +
                    "    float rand1xy = rand(vec2(rand1*x,rand2*y));\n" +
                    "    float rand2xy = rand(vec2(rand1*y,rand2*x));\n" +
                    "  \n" +
                    "    float rand1x = rand(vec2(rand1*x,rand2));\n" +
                    "    float rand1y = rand(vec2(rand1*y,rand2));\n" +
                    "    float rand2y = rand(vec2(rand1y,rand1y));\n" +
                    "        \n" +
                    "    x=uv.x-rand1*rand2*horz_wav_strength*exp(-pow((y-rand1)*horz_wav_vert_size,2.0)/horz_wav_screen_size);\n" +
                    "    y=uv.y;\n" +
                    "        \n" +
                    "    uv.x=x;\n" +
                    "    uv.y=y;\n" +
                    "\n" +
                    "    gl_FragColor = texture2D(inputImageTexture, uv);\n" +
                    "    if (((rand2y/100.0>rand1y))) {\n" +
                    "        if ((rand2xy<dotted_noise_strength)) {\n" +
                    "            gl_FragColor = vec4(rand1xy, rand1xy, rand1xy,0.0);\n" +
                    "        }\n" +
                    "    }\n" +
                    "    else {\n" +
                    "        uv.x = uv.x + rand1y * horz_dist_strength * sin(y*3.141);\n" +
                    "        gl_FragColor = texture2D(inputImageTexture, uv);\n" +
                    "    }\n" +
                    "\n" +
                    "}");
    }

    @Override
    public final void onUpdate(float value) {
        setTime(value);
    }
}
