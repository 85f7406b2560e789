/*
 * Abril Fatface style that upper-cases text after the base transform and builds each line as a
 * StyledTextLayer with no image probe and no rect. The alignment comes from the inherited
 * alignPicker, and outlining and sampling are switched off after construction.
 */
package app.font.model;

import android.graphics.Paint;

import app.text.layout2.TextBounds;
import app.text.layout2.TextLineList;

import kotlin.collections.CollectionsKt;
import layers.ConfigurableLayer;
import layers.StyledTextLayer;
import layers.TextLayer;
import paint.TextPaint2;

import java.util.List;

public final class AbrilFatfaceStyle extends BaseStyle {
    public static final List<String> fontNames = CollectionsKt.listOf("font_abril_fatface_regular");

    public AbrilFatfaceStyle() {
        super(fontNames);
    }

    @Override
    public final String transformText(String str) {
        // toUpperCase() without a Locale argument uses the default locale, so results depend on
        // the device locale.
        return super.transformText(str).toUpperCase();
    }

    @Override
    public final TextLayer createLayer(TextLineList textLineList, int i, float f, TextPaint2 textPaint2) {
        textPaint2.align = (Paint.Align) this.alignPicker.pick();
        ConfigurableLayer styledTextLayer = new StyledTextLayer(textLineList, f, textPaint2, null, new TextBounds(), null, true, 0.95f, 0.0f, false);
        // Both flags are set after the constructor returns, so these values win over whatever the
        // constructor stored.
        styledTextLayer.outlined = false;
        styledTextLayer.sampled = false;
        return styledTextLayer;
    }
}
