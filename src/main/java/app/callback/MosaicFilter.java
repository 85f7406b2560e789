/*
 * Turns the image into a grid of cells, each split along both diagonals into four triangles that
 * are flat-coloured from three samples. Cell size follows the update value through setTime and
 * iTime. The cell height is corrected with inputSize, which TimedShaderFilter sets when the output
 * size changes.
 */
package app.callback;

/**
 * Cell width is (iTime + 15) / 1000, so 0 gives 0.015 and 100 gives 0.115. Height is width *
 * inputSize.x / inputSize.y; for 1080 by 1920 that is 0.015 * 1080 / 1920 ≈ 0.0084, so both sides
 * span 16.2 pixels and cells stay square. x2 and y2 are clamped to 1 for the last row and column.
 */
public final class MosaicFilter extends TimedShaderFilter implements FloatListener {
    /**
     * Let x and y be the position inside the cell, each from 0 to 1. The triangle along y1
     * averages corners (x1, y1) and (x2, y1), and the one along x1 averages (x1, y1) and (x1, y2).
     * The one along y2 averages (x1, y2) and (x2, y2). The rest, including points exactly on a
     * diagonal, average (x2, y1) and (x2, y2). Each triangle adds a third sample at (x1 + width /
     * 2, y2 + height / 2).
     */
    public MosaicFilter() {
        super(
        "precision highp float;\n" +
                    "varying highp vec2 textureCoordinate;\n" +
                    "uniform sampler2D inputImageTexture;\n" +
                    "uniform highp vec2 inputSize;\n" +
                    "uniform highp float iTime;\n" +
                    "\n" +
                    "void main()\n" +
                    "{\n" +
                    "    float cell_size = (iTime + 15.0)/1000.0;\n" +
                    "\n" +
                    "    vec2 xy;\n" +
                    "    xy.x = textureCoordinate[0];\n" +
                    "    xy.y = textureCoordinate[1];\n" +
                    "\n" +
                    "\n" +
                    "    float CellWidth = cell_size;\n" +
                    "    float CellHeight = cell_size;\n" +
                    "\n" +
                    "    CellHeight = cell_size * inputSize.x / inputSize.y;\n" +
                    "\n" +
                    "    float x1 = floor(xy.x / CellWidth)*CellWidth;\n" +
                    "    float x2 = clamp((ceil(xy.x / CellWidth)*CellWidth), 0.0, 1.0);\n" +
                    "    float y1 = floor(xy.y / CellHeight)*CellHeight;\n" +
                    "    float y2 = clamp((ceil(xy.y / CellHeight)*CellHeight), 0.0, 1.0);\n" +
                    "\n" +
                    "    float x = (xy.x-x1) / CellWidth;\n" +
                    "    float y = (xy.y-y1) / CellHeight;\n" +
                    "    vec4 avgClr = vec4(0.0);\n" +
                    "\n" +
                    "    if ((x > y)&&(x < 1.0 - y))    {\n" +
                    "        vec4 avgL = texture2D(inputImageTexture, vec2(x1, y1));\n" +
                    "        vec4 avgR = texture2D(inputImageTexture, vec2(x2, y1));\n" +
                    "        vec4 avgC = texture2D(inputImageTexture, vec2(x1+(CellWidth/2.0), y2+(CellHeight/2.0)));\n" +
                    "        avgClr = (avgL+avgR+avgC) / 3.0;\n" +
                    "    }\n" +
                    "    else if ((x < y)&&(x < 1.0 - y))    {\n" +
                    "        vec4 avgL = texture2D(inputImageTexture, vec2(x1, y1));\n" +
                    "        vec4 avgR = texture2D(inputImageTexture, vec2(x1, y2));\n" +
                    "        vec4 avgC = texture2D(inputImageTexture, vec2(x1+(CellWidth/2.0), y2+(CellHeight/2.0)));\n" +
                    "        avgClr = (avgL+avgR+avgC) / 3.0;\n" +
                    "    }\n" +
                    "    else if ((x > 1.0 - y)&&(x < y))    {\n" +
                    "        vec4 avgL = texture2D(inputImageTexture, vec2(x1, y2));\n" +
                    "        vec4 avgR = texture2D(inputImageTexture, vec2(x2, y2));\n" +
                    "        vec4 avgC = texture2D(inputImageTexture, vec2(x1+(CellWidth/2.0), y2+(CellHeight/2.0)));\n" +
                    "        avgClr = (avgL+avgR+avgC) / 3.0;\n" +
                    "    }\n" +
                    "    else    {\n" +
                    "        vec4 avgL = texture2D(inputImageTexture, vec2(x2, y1));\n" +
                    "        vec4 avgR = texture2D(inputImageTexture, vec2(x2, y2));\n" +
                    "        vec4 avgC = texture2D(inputImageTexture, vec2(x1+(CellWidth/2.0), y2+(CellHeight/2.0)));\n" +
                    "        avgClr = (avgL+avgR+avgC) / 3.0;\n" +
                    "    }\n" +
                    "\n" +
                    "    gl_FragColor = avgClr;\n" +
                    "}");
    }

    @Override
    public final void onUpdate(float value) {
        setTime(value);
    }
}
