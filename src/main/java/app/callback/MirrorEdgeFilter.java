/*
 * Replaces a border band of the image with averaged nearby samples while the inner square passes
 * through; the band width follows the update value. onInit looks up the u_Offset uniform and
 * onInitialized pushes the width derived from the stored offset. Each later update stores the raw
 * value and pushes 0.35 * value / 100.
 */
package app.callback;

import android.opengl.GLES20;
import glfilter.ImageFilter;

public final class MirrorEdgeFilter extends ImageFilter implements FloatListener {
    /**
     * Raw update value, not the shader offset; the default 20 gives a band of 0.07 at
     * initialization.
     */
    public float offset = 20f;
    /**
     * Location of u_Offset, valid only once onInit has looked it up.
     */
    public int uOffsetHandle;

    /**
     * For u_Offset 0.07, a texel at (0.03, 0.5) lies left of the inner square. vw samples (0.07,
     * 0.5) with x clamped. y lies inside, and usey 0.5 is not below 0.5, so vh samples (0.03,
     * 0.6). The output is their average. A corner texel such as (0.02, 0.02) averages (0.07, 0.02)
     * and (0.02, 0.07).
     */
    public MirrorEdgeFilter() {
        // Texels inside the square from u_Offset to 1 - u_Offset pass through unchanged. Border
        // pixels average two samples. Each sample's coordinate is either clamped into that square
        // or moved 0.1 along its own axis.
        super("attribute vec4 position;\n" +
                "attribute vec4 inputTextureCoordinate;\n" +
                " \n" +
                "varying vec2 textureCoordinate;\n" +
                " \n" +
                "void main()\n" +
                "{\n" +
                "    gl_Position = position;\n" +
                "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                "}",
                "precision highp float;\n" +
                        "varying vec2 textureCoordinate;\n" +
                        "uniform sampler2D inputImageTexture;\n" +
                        "uniform float u_Offset;\n" +
                        "  void main(){\n" +
                        "    vec4 wh=texture2D(inputImageTexture, textureCoordinate);" +
                        "    if(textureCoordinate.x>u_Offset\n" +
                        "        &&textureCoordinate.x<(1.0-u_Offset)\n" +
                        "        &&textureCoordinate.y>u_Offset\n" +
                        "        &&textureCoordinate.y<(1.0-u_Offset)){\n" +
                        "        gl_FragColor =wh;\n" +
                        "    } else {\n" +
                        "       vec4 vw=vec4(0.0);\n" +
                        "       vec4 vh=vec4(0.0);\n" +
                        "       float usex=textureCoordinate.x;\n" +
                        "       float usey=textureCoordinate.y;\n" +
                        "       usex=min(usex,(1.0-u_Offset));\n" +
                        "       usex=max(usex,u_Offset);\n" +
                        "       usey=min(usey,(1.0-u_Offset));\n" +
                        "       usey=max(usey,u_Offset);\n" +
                        "       float usex2=textureCoordinate.x+0.1;\n" +
                        "       if(usex<0.5){\n" +
                        "          usex2=textureCoordinate.x-0.1;\n" +
                        "       };\n" +
                        "       float usey2=textureCoordinate.y+0.1;\n" +
                        "       if(usey<0.5){\n" +
                        "           usey2=textureCoordinate.y-0.1;\n" +
                        "       };\n" +
                        "       if(textureCoordinate.x<u_Offset||textureCoordinate.x>(1.0-u_Offset)){\n" +
                        "           vw=texture2D(inputImageTexture, vec2(usex,textureCoordinate.y)); }else{vw=texture2D(inputImageTexture, vec2(usex2,textureCoordinate.y));};if(textureCoordinate.y<u_Offset||textureCoordinate.y>(1.0-u_Offset)){vh=texture2D(inputImageTexture, vec2(textureCoordinate.x,usey)); }else{vh=texture2D(inputImageTexture, vec2(textureCoordinate.x,usey2));};gl_FragColor =vw*0.5+vh*0.5;\n" +
                        "     }\n" +
                        "  }");
    }

    /**
     * Value 100 gives u_Offset 0.35, leaving an inner square from 0.35 to 0.65.
     */
    @Override
    public final void onUpdate(float value) {
        this.offset = value;
        setFloat(uOffsetHandle, value * 0.35f / 100f);
    }

    /**
     * The handle found here is used by both onInitialized and onUpdate.
     */
    @Override
    public final void onInit() {
        super.onInit();
        uOffsetHandle = GLES20.glGetUniformLocation(programHandle, "u_Offset");
    }

    /**
     * Reapplies the stored raw value with the same 0.35 / 100 scaling as onUpdate, so an offset
     * recorded before initialization still takes effect.
     */
    @Override
    public final void onInitialized() {
        float offsetVal = offset * 0.35f / 100f;
        setFloat(uOffsetHandle, offsetVal);
    }
}
