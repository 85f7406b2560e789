/*
 * Supplies two kinds of gradient palette data to any caller that runs it as a Callable, and the
 * constant chosen picks the branch in call(). Type 0 fills a shared cached list with a fixed set
 * of ColorGradient entries the first time it finds that list empty, then returns that same list on
 * every call. Any other type reads a bundled JSON asset and parses it into a list through
 * JsonParser, repeating the read on each call. The JSON branch needs AppContextHolder.context to
 * be set first, or it throws.
 */
package app.callbacks2;

import android.content.Context;
import android.graphics.Color;

import app.util.StreamUtil;
import core.AppContextHolder;
import kotlin.collections.CollectionsKt;
import app.data.JsonParser;
import app.home.data.ListResultSource;
import app.model.ColorGradient;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each instance holds nothing but its type code, so the two shared constants can be reused and
 * handed to any executor or Rx source that accepts a Callable.
 */
public final class ColorPaletteLoader2 implements Callable<Object> {
    /**
     * Type 0 runs the built-in gradient branch of call().
     */
    public static final ColorPaletteLoader2 PALETTE_LIST = new ColorPaletteLoader2(0);
    /**
     * Type 1 falls to the default branch, which parses the JSON asset; any code other than 0
     * behaves the same way.
     */
    public static final ColorPaletteLoader2 LOCAL_PALETTE_JSON = new ColorPaletteLoader2(1);
    /**
     * Selects the branch taken by call(); it is set once in the constructor.
     */
    public final int type;

    /**
     * Returns Object rather than a typed list, so callers must cast the result: a List of
     * ColorGradient in the first branch, and whatever the parser builds in the other.
     */
    @Override
    public final Object call() {
        switch (this.type) {
            case 0: {
                // Built-in gradients, added to the shared list only on the first call
                List<ColorGradient> palettes = LiveContentCache.contents;
                // The emptiness check keeps the list from growing on repeated calls: the second
                // call finds the seventy entries already there and goes straight to the return. If
                // other code has already put any item in the shared list, none of the built-in
                // gradients are added.
                if (palettes.isEmpty()) {
                    // Each entry pairs an int code with a list of colors. Color.parseColor turns a
                    // six-digit hex string into an opaque ARGB int, so #FFFFFF would become
                    // 0xFFFFFFFF. A malformed string would throw IllegalArgumentException partway
                    // through, leaving the list partly filled, and the emptiness check would then
                    // skip filling on later calls.
                    palettes.add(new ColorGradient(0, CollectionsKt.listOf(Color.parseColor("#F0F0F0"), Color.parseColor("#8E8E8E"))));
                    palettes.add(new ColorGradient(1, CollectionsKt.listOf(Color.parseColor("#000000"), Color.parseColor("#434343"))));
                    palettes.add(new ColorGradient(2, CollectionsKt.listOf(Color.parseColor("#FF9A9E"), Color.parseColor("#FAD0C4"))));
                    palettes.add(new ColorGradient(0, CollectionsKt.listOf(Color.parseColor("#D4FC79"), Color.parseColor("#96E6A1"))));
                    palettes.add(new ColorGradient(1, CollectionsKt.listOf(Color.parseColor("#FFD1FF"), Color.parseColor("#FAD0C4"))));
                    palettes.add(new ColorGradient(3, CollectionsKt.listOf(Color.parseColor("#FFECD2"), Color.parseColor("#FCB69F"))));
                    // Entries are not limited to two colors: this one has four stops and several
                    // later ones have three, so the lists here range from two to four colors.
                    palettes.add(new ColorGradient(3, CollectionsKt.listOf(Color.parseColor("#FF8177"), Color.parseColor("#FF8C7F"), Color.parseColor("#CF556C"), Color.parseColor("#B12A5B"))));
                    palettes.add(new ColorGradient(1, CollectionsKt.listOf(Color.parseColor("#5EE7DF"), Color.parseColor("#B490CA"))));
                    palettes.add(new ColorGradient(1, CollectionsKt.listOf(Color.parseColor("#E5B2CA"), Color.parseColor("#7028E4"))));
                    palettes.add(new ColorGradient(1, CollectionsKt.listOf(Color.parseColor("#FFF35B"), Color.parseColor("#EE9F4D"))));
                    palettes.add(new ColorGradient(1, CollectionsKt.listOf(Color.parseColor("#BAC8E0"), Color.parseColor("#6A85B6"))));
                    palettes.add(new ColorGradient(1, CollectionsKt.listOf(Color.parseColor("#FF0844"), Color.parseColor("#FFB199"))));
                    palettes.add(new ColorGradient(0, CollectionsKt.listOf(Color.parseColor("#24D292"), Color.parseColor("#D558C8"))));
                    palettes.add(new ColorGradient(3, CollectionsKt.listOf(Color.parseColor("#F9D423"), Color.parseColor("#FF4E50"))));
                    palettes.add(new ColorGradient(1, CollectionsKt.listOf(Color.parseColor("#FECFEF"), Color.parseColor("#FF989C"))));
                    palettes.add(new ColorGradient(0, CollectionsKt.listOf(Color.parseColor("#F7CE68"), Color.parseColor("#FBAB7E"))));
                    palettes.add(new ColorGradient(0, CollectionsKt.listOf(Color.parseColor("#A1C4FD"), Color.parseColor("#C2E9FB"))));
                    palettes.add(new ColorGradient(1, CollectionsKt.listOf(Color.parseColor("#FBC2EB"), Color.parseColor("#A18CD1"))));
                    palettes.add(new ColorGradient(0, CollectionsKt.listOf(Color.parseColor("#84FAB0"), Color.parseColor("#8FD3F4"))));
                    palettes.add(new ColorGradient(1, CollectionsKt.listOf(Color.parseColor("#E2EBF0"), Color.parseColor("#CFD9DF"))));
                    palettes.add(new ColorGradient(0, CollectionsKt.listOf(Color.parseColor("#A6C0FE"), Color.parseColor("#F68084"))));
                    palettes.add(new ColorGradient(0, CollectionsKt.listOf(Color.parseColor("#F093FB"), Color.parseColor("#F5576C"))));
                    palettes.add(new ColorGradient(1, CollectionsKt.listOf(Color.parseColor("#A8EDEA"), Color.parseColor("#FED6E3"))));
                    palettes.add(new ColorGradient(3, CollectionsKt.listOf(Color.parseColor("#FA709A"), Color.parseColor("#FEE140"))));
                    palettes.add(new ColorGradient(1, CollectionsKt.listOf(Color.parseColor("#30CFD0"), Color.parseColor("#330867"))));
                    palettes.add(new ColorGradient(3, CollectionsKt.listOf(Color.parseColor("#43E97B"), Color.parseColor("#38F9D7"))));
                    palettes.add(new ColorGradient(0, CollectionsKt.listOf(Color.parseColor("#46AEF7"), Color.parseColor("#16D9E3"))));
                    palettes.add(new ColorGradient(0, CollectionsKt.listOf(Color.parseColor("#667EEA"), Color.parseColor("#764BA2"))));
                    palettes.add(new ColorGradient(0, CollectionsKt.listOf(Color.parseColor("#89F7FE"), Color.parseColor("#66A6FF"))));
                    palettes.add(new ColorGradient(1, CollectionsKt.listOf(Color.parseColor("#2AF598"), Color.parseColor("#009EFD"))));
                    palettes.add(new ColorGradient(3, CollectionsKt.listOf(Color.parseColor("#B465DA"), Color.parseColor("#EE609C"))));
                    palettes.add(new ColorGradient(1, CollectionsKt.listOf(Color.parseColor("#D1FDFF"), Color.parseColor("#FDDB92"))));
                    palettes.add(new ColorGradient(3, CollectionsKt.listOf(Color.parseColor("#6A11CB"), Color.parseColor("#2575FC"))));
                    palettes.add(new ColorGradient(1, CollectionsKt.listOf(Color.parseColor("#3CBA92"), Color.parseColor("#0BA360"))));
                    palettes.add(new ColorGradient(2, CollectionsKt.listOf(Color.parseColor("#13547A"), Color.parseColor("#80D0C7"))));
                    palettes.add(new ColorGradient(2, CollectionsKt.listOf(Color.parseColor("#5B247A"), Color.parseColor("#1BCEDF"))));
                    palettes.add(new ColorGradient(1, CollectionsKt.listOf(Color.parseColor("#F6F3FF"), Color.parseColor("#CD9CF2"))));
                    palettes.add(new ColorGradient(3, CollectionsKt.listOf(Color.parseColor("#00B7FF"), Color.parseColor("#FFFFC7"))));
                    palettes.add(new ColorGradient(1, CollectionsKt.listOf(Color.parseColor("#622774"), Color.parseColor("#C53364"))));
                    palettes.add(new ColorGradient(3, CollectionsKt.listOf(Color.parseColor("#65799B"), Color.parseColor("#5E2563"))));
                    palettes.add(new ColorGradient(1, CollectionsKt.listOf(Color.parseColor("#453A94"), Color.parseColor("#F43B47"))));
                    palettes.add(new ColorGradient(1, CollectionsKt.listOf(Color.parseColor("#DEECDD"), Color.parseColor("#C1DFC4"))));
                    // The first color is repeated as the last stop, giving a three-entry list that
                    // begins and ends on the same value; a later entry follows the same pattern.
                    palettes.add(new ColorGradient(1, CollectionsKt.listOf(Color.parseColor("#FF758E"), Color.parseColor("#F9F474"), Color.parseColor("#FF758E"))));
                    palettes.add(new ColorGradient(1, CollectionsKt.listOf(Color.parseColor("#D43F8D"), Color.parseColor("#0250C5"))));
                    palettes.add(new ColorGradient(1, CollectionsKt.listOf(Color.parseColor("#F7C978"), Color.parseColor("#F18271"), Color.parseColor("#7B5FAC"), Color.parseColor("#3F51B1"))));
                    palettes.add(new ColorGradient(0, CollectionsKt.listOf(Color.parseColor("#2CD8D5"), Color.parseColor("#C5C1FF"), Color.parseColor("#FFBAC3"))));
                    palettes.add(new ColorGradient(0, CollectionsKt.listOf(Color.parseColor("#FFF800"), Color.parseColor("#FF1361"), Color.parseColor("#44107A"), Color.parseColor("#231557"))));
                    palettes.add(new ColorGradient(1, CollectionsKt.listOf(Color.parseColor("#57CA85"), Color.parseColor("#184E68"))));
                    palettes.add(new ColorGradient(0, CollectionsKt.listOf(Color.parseColor("#1EECFF"), Color.parseColor("#6297DB"), Color.parseColor("#77FFD2"))));
                    palettes.add(new ColorGradient(0, CollectionsKt.listOf(Color.parseColor("#65379B"), Color.parseColor("#886AEA"), Color.parseColor("#6457C6"))));
                    palettes.add(new ColorGradient(1, CollectionsKt.listOf(Color.parseColor("#D4FFEC"), Color.parseColor("#57F2CC"), Color.parseColor("#4596FB"))));
                    palettes.add(new ColorGradient(0, CollectionsKt.listOf(Color.parseColor("#7742B2"), Color.parseColor("#F180FF"), Color.parseColor("#8BDBFD"))));
                    palettes.add(new ColorGradient(0, CollectionsKt.listOf(Color.parseColor("#FF3CAC"), Color.parseColor("#562B7C"), Color.parseColor("#2B86C5"))));
                    palettes.add(new ColorGradient(0, CollectionsKt.listOf(Color.parseColor("#4CC3FF"), Color.parseColor("#7C64D5"), Color.parseColor("#FF057C"))));
                    palettes.add(new ColorGradient(1, CollectionsKt.listOf(Color.parseColor("#69EACB"), Color.parseColor("#EACCF8"), Color.parseColor("#6654F1"))));
                    palettes.add(new ColorGradient(1, CollectionsKt.listOf(Color.parseColor("#FFE682"), Color.parseColor("#1CCDAA"), Color.parseColor("#33A6F4"))));
                    palettes.add(new ColorGradient(2, CollectionsKt.listOf(Color.parseColor("#3D3393"), Color.parseColor("#2B76B9"), Color.parseColor("#2CACD1"), Color.parseColor("#35EB93"))));
                    palettes.add(new ColorGradient(3, CollectionsKt.listOf(Color.parseColor("#92FE9D"), Color.parseColor("#00C9FF"))));
                    palettes.add(new ColorGradient(0, CollectionsKt.listOf(Color.parseColor("#21D4FD"), Color.parseColor("#B721FF"))));
                    palettes.add(new ColorGradient(1, CollectionsKt.listOf(Color.parseColor("#6713D2"), Color.parseColor("#CC208E"), Color.parseColor("#ACD7FF"))));
                    palettes.add(new ColorGradient(3, CollectionsKt.listOf(Color.parseColor("#00DBDE"), Color.parseColor("#FC00FF"))));
                    palettes.add(new ColorGradient(0, CollectionsKt.listOf(Color.parseColor("#5D9FFF"), Color.parseColor("#D1E8FF"), Color.parseColor("#5D9FFF"))));
                    palettes.add(new ColorGradient(2, CollectionsKt.listOf(Color.parseColor("#E8198B"), Color.parseColor("#C7EAFD"))));
                    palettes.add(new ColorGradient(1, CollectionsKt.listOf(Color.parseColor("#321575"), Color.parseColor("#8D0B93"), Color.parseColor("#FF057C"))));
                    palettes.add(new ColorGradient(1, CollectionsKt.listOf(Color.parseColor("#4801FF"), Color.parseColor("#29B7BA"), Color.parseColor("#AC32E4"))));
                    palettes.add(new ColorGradient(1, CollectionsKt.listOf(Color.parseColor("#FFFFB8"), Color.parseColor("#7FF2C6"), Color.parseColor("#50CCFF"))));
                    palettes.add(new ColorGradient(1, CollectionsKt.listOf(Color.parseColor("#FBFBD5"), Color.parseColor("#EF4AE1"), Color.parseColor("#6608A4"))));
                    palettes.add(new ColorGradient(1, CollectionsKt.listOf(Color.parseColor("#FCAD44"), Color.parseColor("#FD2C20"), Color.parseColor("#5939B2"))));
                    palettes.add(new ColorGradient(1, CollectionsKt.listOf(Color.parseColor("#FF7D4C"), Color.parseColor("#86B2FE"), Color.parseColor("#DF26DB"))));
                    palettes.add(new ColorGradient(1, CollectionsKt.listOf(Color.parseColor("#FF7BC5"), Color.parseColor("#B2EC8D"), Color.parseColor("#54A6FB"))));
                }
                // Returns the shared cache list itself rather than a copy, so a caller that adds
                // to or removes from the result changes what later calls return.
                return palettes;
            }
            // Reached for LOCAL_PALETTE_JSON and for any type code other than 0.
            default: {
                final JsonParser jsonparser = JsonParser.INSTANCE;
                final Context context = AppContextHolder.context;
                // throwUninitializedPropertyAccessException always throws, so the throw null after
                // it is never reached; it only ends the branch so that context is known to be
                // non-null below.
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                // Reads the whole JSON text through StreamUtil.readAsset on every call, since this
                // branch keeps no cache.
                final String json = StreamUtil.readAsset(context, "json/local_color_palette.json");
                // A generic Type is needed because List.class alone cannot tell the parser which
                // element class to build; ListResultSource supplies that Type through getType().
                final Type type = new ListResultSource().getType();
                // Throws with the given message if getType() returned null, before the parser ever
                // sees it.
                Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<T>() {}.type");
                // The parsed value is cast to a raw List without checking its element types.
                return (List) jsonparser.fromJson(json, type);
            }
        }
    }

    /**
     * Public, so callers can build loaders with other type codes, and every code except 0 takes
     * the JSON branch.
     */
    public ColorPaletteLoader2(int type) {
        this.type = type;
    }
}
