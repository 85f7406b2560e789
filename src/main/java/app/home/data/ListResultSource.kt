/*
 * Keeps the full List<ColorPalettePack> type at runtime for Gson deserialization.
 */
package app.home.data

import app.model.ColorPalettePack
import com.google.gson.reflect.TypeToken

class ListResultSource : TypeToken<List<ColorPalettePack>>()
