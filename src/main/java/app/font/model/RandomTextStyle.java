/*
 * Text style that mixes marker, Wolesbro and Montserrat Light fonts, upper-cases text, and
 * surrounds the lines with two decoration images. At most one line per seed may instead become a
 * DecoratedLayer with a pair of decorative drawables. loadTypeface reseeds the sampler, decoration
 * picker and random index and clears the decorated flag, so it must run before layers are built
 * for each text. createLayers then adds decorations at both ends of the base layer list.
 */
package app.font.model;

import app.photo.RandomIndex;
import app.text.layout2.FontSpec;
import app.text.layout2.ImageSizeProbe;
import app.text.layout2.TextLineList;
import app.text.layout2.UpperCaseMapper;

import com.allelix.foto.collagemaker.R;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;
import selection.ItemPicker;
import layers.DecorationLayer;
import layers.DecoratedLayer;
import layers.PlainLayer;
import layers.TextLayer;
import arrays.TemplateUtils;
import paint.TextPaint2;
import sampling.Sampler;
import fonts.FontResult;

import java.util.ArrayList;
import java.util.List;

public final class RandomTextStyle extends BaseTextStyle {
    public static final List<String> fontNames = CollectionsKt.listOf(new String[]{"font_permanent_marker", "font_wolesbro", "font_wolesbro", "font_montserrat_light"});
    public static final List<String> lightFontNames = CollectionsKt.listOf("font_montserrat_light");
    public static final List<String> mixedFontNames = CollectionsKt.listOf(new String[]{"font_montserrat_light", "font_wolesbro"});
    public static final List<ImageSizeProbe> decorations = CollectionsKt.listOf(new ImageSizeProbe[]{DecorationLayer.DECORATION_FIRST, DecorationLayer.DECORATION_SECOND, DecorationLayer.DECORATION_THIRD, DecorationLayer.DECORATION_FOURTH});
    public final float scale;
    public final Sampler sampler;
    public final ItemPicker picker;
    public final RandomIndex randomIndex;
    /**
     * Set when a line has been turned into a DecoratedLayer, which blocks further decorated lines
     * until loadTypeface clears it.
     */
    public boolean decorated;

    public RandomTextStyle() {
        super(fontNames);
        this.lineSpacing = 1.0f / 30.0f;
        // Decoration size as a fraction of f: f = 800 gives 50.
        this.scale = 0.0625f;
        this.sampler = new Sampler(1, 1);
        this.picker = new ItemPicker(decorations);
        this.randomIndex = new RandomIndex(new IntRange(0, 1));
    }

    // Very short texts only use a subset of the fonts.
    @Override
    public final FontSpec pickDecoration(int i, TextLineList textLineList) {
        List<FontSpec> arrayList = new ArrayList<>();
        int totalLength = textLineList.totalLength();
        // Lengths 0 to 3 keep only specs named in mixedFontNames, length 4 keeps only the light
        // font, and anything longer keeps every spec.
        if (totalLength >= 0 && totalLength <= 3) {
            for (FontSpec fontSpec : this.fontSpecs) {
                if (mixedFontNames.contains(fontSpec.name)) {
                    arrayList.add(fontSpec);
                }
            }
        } else if (totalLength == 4) {
            for (FontSpec fontSpec2 : this.fontSpecs) {
                if (lightFontNames.contains(fontSpec2.name)) {
                    arrayList.add(fontSpec2);
                }
            }
        } else {
            arrayList = TemplateUtils.toList(this.fontSpecs);
        }
        // Cycles through the kept specs by line index: with two specs, i = 3 gives index 1. If no
        // spec name matches, the list is empty and the modulo by zero throws ArithmeticException.
        return arrayList.get(i % arrayList.size());
    }

    @Override
    public final FontResult loadTypeface(String str, long j) {
        this.sampler.state.seed = j;
        this.picker.setSeed(j);
        this.randomIndex.setSeed(j);
        // Cleared so each new seed allows one fresh decorated line.
        this.decorated = false;
        return super.loadTypeface(str, j);
    }

    @Override
    public final List<TextLayer> createLayers(ArrayList<TextLineList> arrayList, float f) {
        List<TextLayer> createLayers = super.createLayers(arrayList, f);
        // Two independent picks from four decorations, so both ends can show the same image.
        ImageSizeProbe pick = (ImageSizeProbe) this.picker.pick();
        ImageSizeProbe pick2 = (ImageSizeProbe) this.picker.pick();
        // Both decorations share the same scaled size.
        float f2 = this.scale * f;
        DecorationLayer decorationLayer = new DecorationLayer(f, f2, pick, false);
        decorationLayer.layout();
        DecorationLayer decorationLayer2 = new DecorationLayer(f, f2, pick2, false);
        decorationLayer2.layout();
        ((ArrayList) createLayers).add(0, decorationLayer);
        ((ArrayList) createLayers).add(decorationLayer2);
        return createLayers;
    }

    @Override
    public final TextLayer createLayer(TextLineList textLineList, int i, float f, TextPaint2 textPaint2) {
        String str = textPaint2.font.name;
        TextLineList textLineList2;
        // Wolesbro lines get a lowercase copy and marker lines an upper-case mapped list. Any
        // other font keeps the text as given, which transformText has already upper-cased.
        if ("font_wolesbro".equals(str)) {
            textLineList2 = textLineList.lowerCaseCopy();
        } else if ("font_permanent_marker".equals(str)) {
            textLineList2 = new TextLineList(textLineList.size(), new UpperCaseMapper(textLineList));
        } else {
            textLineList2 = textLineList;
        }
        // At most one decorated layer per seed.
        if (!this.sampler.draw() && !this.decorated) {
            this.decorated = true;
            // Index 0 chooses decoratives 03 and 04, index 1 chooses 07 and 08, and any other
            // value throws.
            int pick = this.randomIndex.pick();
            if (pick != 0) {
                if (pick != 1) {
                    throw new RuntimeException("RandomOutOfRange");
                }
                return new DecoratedLayer(textLineList2, f, textPaint2, new ImageSizeProbe(R.drawable.text_template_asset_decorative_07), new ImageSizeProbe(R.drawable.text_template_asset_decorative_08));
            }
            return new DecoratedLayer(textLineList2, f, textPaint2, new ImageSizeProbe(R.drawable.text_template_asset_decorative_03), new ImageSizeProbe(R.drawable.text_template_asset_decorative_04));
        }
        // Lines that are not decorated, including every line after the first decorated one, fall
        // through to a plain layer.
        return new PlainLayer(textLineList2, f, textPaint2);
    }

    @Override
    public final ArrayList<TextLineList> filterLayers(ArrayList<TextLineList> arrayList) {
        // Returns the same list unchanged, so every line is kept.
        arrayList.size();
        return arrayList;
    }

    @Override
    public final String transformText(String str) {
        return super.transformText(str).toUpperCase();
    }
}
