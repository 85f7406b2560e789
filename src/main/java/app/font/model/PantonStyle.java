/*
 * Base for Panton-like styles: each line is left-aligned and drawn as a StyledTextLayer built from
 * a randomly chosen StyleVariant. The variant supplies the probe, bounds, rect and outline flag,
 * plus a size factor scaled by f. Subclasses swap the font list through the list constructor and
 * override selectStyles and isSampled. createLayer is final, so those two hooks are the only way
 * subclasses change line layers. loadTypeface seeds the sampler and RangePicker so the choices
 * repeat for the same seed.
 */
package app.font.model;

import android.graphics.Paint;

import app.text.layout2.TextLineList;

import kotlin.collections.CollectionsKt;
import layers.ConfigurableLayer;
import layers.StyledTextLayer;
import layers.TextLayer;
import paint.TextPaint2;
import sampling.RangePicker;
import sampling.Sampler;
import fonts.FontResult;

import java.util.List;

public class PantonStyle extends BaseStyle {
    public static final List<String> fontNames = CollectionsKt.listOf(new String[]{"font_panton_black_caps", "font_panton_light_caps", "font_panton_black_italic_caps", "font_panton_light_italic_caps"});
    public static final List<StyleVariant> styleTypes = CollectionsKt.listOf(new StyleVariant[]{StyleVariant.PANTON_FIRST, StyleVariant.PANTON_SECOND});
    public final Sampler sampler = new Sampler(2, 2);
    public final RangePicker picker = new RangePicker();

    public PantonStyle() {
        super(fontNames);
    }

    public PantonStyle(List<String> list) {
        super(list);
    }

    @Override
    public final boolean isOutlined() {
        // Outlining for lines is instead taken from each chosen variant in createLayer.
        return false;
    }

    @Override
    public final Paint.Align getAlign() {
        return Paint.Align.LEFT;
    }

    @Override
    public FontResult loadTypeface(String str, long j) {
        this.sampler.state.seed = j;
        // The RangePicker seed is assigned directly, while the sampler seed goes into its state
        // object.
        this.picker.seed = j;
        return super.loadTypeface(str, j);
    }

    public boolean isSampled() {
        return this.sampler.draw();
    }

    public List<StyleVariant> selectStyles(TextLineList textLineList) {
        return styleTypes;
    }

    @Override
    public final TextLayer createLayer(TextLineList textLineList, int i, float f, TextPaint2 textPaint2) {
        textPaint2.align = Paint.Align.LEFT;
        List<StyleVariant> selectStyles = selectStyles(textLineList);
        // The variant index comes from the seeded RangePicker bounded by the size of the list
        // selectStyles returns, so a subclass list of three can yield any of the three.
        StyleVariant styleVariant = selectStyles.get(this.picker.nextInt(selectStyles.size()));
        // The last size argument scales the variant's sizeFactor by f, e.g. a factor of 0.5 with f
        // = 600 gives 300.
        ConfigurableLayer styledTextLayer = new StyledTextLayer(textLineList, f, textPaint2, styleVariant.probe, styleVariant.bounds(f), styleVariant.rect, styleVariant.outlined, 1.0f, styleVariant.sizeFactor * f, true);
        // isSampled is overridable, so subclasses such as GagalinStyle supply their own sampler
        // here.
        styledTextLayer.sampled = isSampled();
        return styledTextLayer;
    }
}
