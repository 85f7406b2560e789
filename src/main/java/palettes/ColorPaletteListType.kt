package palettes

import app.model.ColorPalette
import com.google.gson.reflect.TypeToken

/**
 * Named subclass that fixes the type argument to List<ColorPalette>, the saved palettes' JSON.
 */
class ColorPaletteListType : TypeToken<List<ColorPalette>>()
