/*
 * Keeps a fixed table of 22 fonts, each a FontSpec pairing a name with its font file path under
 * text_st/fonts. The table is filled once in the static initializer, in the listed order. findFont
 * looks a font up by name, case-insensitively, walking the list from the start and returning the
 * first match.
 */
package text;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.NoSuchElementException;

import app.text.layout2.FontSpec;

public final class FontRegistry {

    /**
     * Public and mutable, so entries added after class loading are also searched by findFont; the
     * list order decides which of two same-named entries wins.
     */
    public static final ArrayList fonts;

    static {
        // Paths mix .ttf and .otf files; each name equals its file's base name.
        ArrayList<FontSpec> arrayList = new ArrayList<>();
        fonts = arrayList;
        arrayList.add(new FontSpec("font_abril_fatface_regular", "text_st/fonts/font_abril_fatface_regular.ttf"));
        arrayList.add(new FontSpec("font_amberlight", "text_st/fonts/font_amberlight.otf"));
        arrayList.add(new FontSpec("font_bungee_inline", "text_st/fonts/font_bungee_inline.ttf"));
        arrayList.add(new FontSpec("font_campton_bold", "text_st/fonts/font_campton_bold.otf"));
        arrayList.add(new FontSpec("font_galano_grotesque_bold", "text_st/fonts/font_galano_grotesque_bold.otf"));
        arrayList.add(new FontSpec("font_handycheera_regular", "text_st/fonts/font_handycheera_regular.otf"));
        arrayList.add(new FontSpec("font_montserrat_light", "text_st/fonts/font_montserrat_light.otf"));
        arrayList.add(new FontSpec("font_ostrich_sans_heavy", "text_st/fonts/font_ostrich_sans_heavy.otf"));
        arrayList.add(new FontSpec("font_panton_black_caps", "text_st/fonts/font_panton_black_caps.otf"));
        arrayList.add(new FontSpec("font_panton_light_caps", "text_st/fonts/font_panton_light_caps.otf"));
        arrayList.add(new FontSpec("font_panton_black_italic_caps", "text_st/fonts/font_panton_black_italic_caps.otf"));
        arrayList.add(new FontSpec("font_panton_light_italic_caps", "text_st/fonts/font_panton_light_italic_caps.otf"));
        arrayList.add(new FontSpec("font_petit_formal_script", "text_st/fonts/font_petit_formal_script.ttf"));
        arrayList.add(new FontSpec("font_rasa_500", "text_st/fonts/font_rasa_500.ttf"));
        arrayList.add(new FontSpec("font_rasa_regular", "text_st/fonts/font_rasa_regular.ttf"));
        arrayList.add(new FontSpec("font_summer_font_light", "text_st/fonts/font_summer_font_light.otf"));
        arrayList.add(new FontSpec("font_ultra", "text_st/fonts/font_ultra.ttf"));
        arrayList.add(new FontSpec("font_wolesbro", "text_st/fonts/font_wolesbro.otf"));
        arrayList.add(new FontSpec("font_permanent_marker", "text_st/fonts/font_permanent_marker.ttf"));
        arrayList.add(new FontSpec("font_ostrich_sans_bold", "text_st/fonts/font_ostrich_sans_bold.otf"));
        arrayList.add(new FontSpec("font_ostrich_sans_black", "text_st/fonts/font_ostrich_sans_black.otf"));
        arrayList.add(new FontSpec("font_gagalin_regular", "text_st/fonts/font_gagalin_regular.otf"));
    }

    /**
     * The match ignores case, so "FONT_ULTRA" and "Font_Ultra" both return the font_ultra entry. A
     * null name matches nothing, since equalsIgnoreCase returns false for null, and so ends in the
     * exception below.
     */
    public static FontSpec findFont(String str) {
        ArrayList list = FontRegistry.fonts;
        Intrinsics.checkNotNullParameter(list, "<this>");
        for (FontSpec fontSpec : (ArrayList<FontSpec>) list) {
            if (Boolean.valueOf(fontSpec.name.equalsIgnoreCase(str)).booleanValue()) {
                return fontSpec;
            }
        }
        // An unknown name throws NoSuchElementException instead of returning null, so callers must
        // pass a registered name or catch the exception.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
