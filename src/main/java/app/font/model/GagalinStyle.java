/*
 * Gagalin variant of PantonStyle. It uses its own font, and its own 3,3 sampler decides the
 * sampled flag instead of the inherited one. It also offers an extra variant for short texts.
 * loadTypeface seeds sampler2 and then, through super, the Panton sampler and picker, so every
 * random choice derives from one seed.
 */
package app.font.model;

import app.text.layout2.TextLineList;

import kotlin.collections.CollectionsKt;
import sampling.Sampler;
import fonts.FontResult;

import java.util.List;

public final class GagalinStyle extends PantonStyle {
    public static final List<String> fontNames2 = CollectionsKt.listOf("font_gagalin_regular");
    public static final List<StyleVariant> styleTypes2 = CollectionsKt.listOf(new StyleVariant[]{StyleVariant.GAGALIN_FIRST, StyleVariant.GAGALIN_SECOND});
    public static final List<StyleVariant> styleTypesLarge = CollectionsKt.listOf(new StyleVariant[]{StyleVariant.GAGALIN_FIRST, StyleVariant.GAGALIN_SECOND, StyleVariant.GAGALIN_SHORT_TEXT});
    public final Sampler sampler2 = new Sampler(3, 3);

    public GagalinStyle() {
        super(fontNames2);
    }

    @Override
    public final FontResult loadTypeface(String str, long j) {
        this.sampler2.state.seed = j;
        return super.loadTypeface(str, j);
    }

    @Override
    public final boolean isSampled() {
        // Overrides the hook PantonStyle.createLayer calls, so sampler2 rather than the inherited
        // sampler sets the flag.
        return this.sampler2.draw();
    }

    // Short texts get one more variant to choose from.
    @Override
    public final List<StyleVariant> selectStyles(TextLineList textLineList) {
        // A total length of 14 allows three variants, including GAGALIN_SHORT_TEXT, while 15 or
        // more allows only the first two.
        return textLineList.totalLength() < 15 ? styleTypesLarge : styleTypes2;
    }
}
