/*
 * Campton Bold style that centers each line and draws it as a StyledTextLayer shaped by one of
 * four StyleVariant entries. loadTypeface gives the variant picker and the sampler the same seed
 * before delegating, so the variant and sampled flag chosen for each line follow from that seed.
 * Call loadTypeface before createLayer, or the picks are not tied to the current seed.
 */
package app.font.model;

import android.graphics.Paint;
import android.graphics.Rect;

import app.text.layout2.FloatSize;
import app.text.layout2.ImageSizeProbe;
import app.text.layout2.TextBounds;
import app.text.layout2.TextLineList;

import kotlin.collections.CollectionsKt;
import selection.ItemPicker;
import layers.StyledTextLayer;
import layers.TextLayer;
import paint.TextPaint2;
import sampling.Sampler;
import fonts.FontResult;

import java.util.List;

public final class CamptonBoldStyle extends BaseStyle {
    public static final List<String> fontNames = CollectionsKt.listOf("font_campton_bold");
    public static final List<StyleVariant> styleTypes = CollectionsKt.listOf(new StyleVariant[]{StyleVariant.CAMPTON_FIRST, StyleVariant.CAMPTON_SECOND, StyleVariant.CAMPTON_THIRD, StyleVariant.CAMPTON_FOURTH});
    public final Sampler sampler = new Sampler(4, 4);
    public final ItemPicker picker = new ItemPicker(styleTypes);

    public CamptonBoldStyle() {
        super(fontNames);
    }

    @Override
    public final FontResult loadTypeface(String str, long j) {
        this.picker.setSeed(j);
        // The sampler's seed is written directly into its state, unlike the picker, which goes
        // through setSeed.
        this.sampler.state.seed = j;
        return super.loadTypeface(str, j);
    }

    @Override
    public final TextLayer createLayer(TextLineList textLineList, int i, float f, TextPaint2 textPaint2) {
        textPaint2.align = Paint.Align.CENTER;
        StyleVariant pick = (StyleVariant) this.picker.pick();
        ImageSizeProbe imageSizeProbe = pick.probe;
        TextBounds bounds = pick.bounds(f);
        Rect rect = pick.rect;
        StyledTextLayer styledTextLayer = new StyledTextLayer(textLineList, f, textPaint2, imageSizeProbe, bounds, rect, false, 0.9f, 0.0f, false);
        FloatSize floatSize = styledTextLayer.size;
        // Forces a square layer by overwriting the height with the width already in size, so a 300
        // by 120 size becomes 300 by 300.
        floatSize.height = floatSize.width;
        // The sampled flag comes from the sampler seeded in loadTypeface.
        styledTextLayer.sampled = this.sampler.draw();
        return styledTextLayer;
    }
}
