/*
 * Campton Bold style that upper-cases text and draws each line as a PlainLayer whose paint offset
 * is -0.1. It frames the whole list with two ShapeLayers, whose kinds are picked from four
 * rectangle kinds. The constructor sets a small line spacing and a 0.1 margin in the second
 * setMargins slot. loadTypeface seeds the shape picker, so for a given seed the pair of frame
 * kinds is reproducible, and createLayers expects that seeding to have happened first.
 */
package app.font.model;

import app.text.layout2.TextLineList;

import kotlin.collections.CollectionsKt;
import layers.PlainLayer;
import layers.ShapeLayer;
import layers.TextLayer;
import paint.TextPaint2;
import pickers.EnumPicker;
import fonts.FontResult;

import java.util.ArrayList;
import java.util.List;

public final class CamptonPunctuatedStyle extends BaseTextStyle {
    public static final List<String> fontNames = CollectionsKt.listOf("font_campton_bold");
    public final EnumPicker shapePicker;

    public CamptonPunctuatedStyle() {
        super(fontNames);
        this.lineSpacing = 0.02f;
        setMargins(0.0f, 0.1f, 0.0f, 0.0f);
        this.shapePicker = new EnumPicker(new ShapeLayer.ShapeKind[]{ShapeLayer.ShapeKind.rect, ShapeLayer.ShapeKind.doubleRect, ShapeLayer.ShapeKind.doubleRectFirstPunctuated, ShapeLayer.ShapeKind.doubleRectSecondPunctuated});
    }

    @Override
    public final FontResult loadTypeface(String str, long j) {
        // Seeding here ties both frame picks in createLayers to the seed.
        this.shapePicker.setSeed(j);
        return super.loadTypeface(str, j);
    }

    // Frames the text layers with a shape before and after them.
    @Override
    public final List<TextLayer> createLayers(ArrayList<TextLineList> arrayList, float f) {
        ShapeLayer.ShapeKind pick = (ShapeLayer.ShapeKind) this.shapePicker.pick();
        // Two separate picks, so the leading and trailing frames can differ in kind.
        ShapeLayer.ShapeKind pick2 = (ShapeLayer.ShapeKind) this.shapePicker.pick();
        ShapeLayer shapeLayer = new ShapeLayer(f, 30.0f, -0.1f, pick);
        // Each shape is laid out before it is inserted, so it is sized when the list is returned.
        shapeLayer.layout();
        ShapeLayer shapeLayer2 = new ShapeLayer(f, 30.0f, -0.1f, pick2);
        shapeLayer2.layout();
        // The list from super is cast to ArrayList for the inserts below, which throws
        // ClassCastException if it is another List type.
        List<TextLayer> createLayers = super.createLayers(arrayList, f);
        ((ArrayList) createLayers).add(0, shapeLayer);
        ((ArrayList) createLayers).add(shapeLayer2);
        // Resulting order: leading shape, text layers in input order, trailing shape.
        return createLayers;
    }

    @Override
    public final TextLayer createLayer(TextLineList textLineList, int i, float f, TextPaint2 textPaint2) {
        PlainLayer plainLayer = new PlainLayer(textLineList, f, textPaint2);
        textPaint2.offset = -0.1f;
        return plainLayer;
    }

    @Override
    public final String transformText(String str) {
        return super.transformText(str).toUpperCase();
    }
}
