package app.home.data

import app.model.ColorPalettePack
import na.a_2

/**
 * Fixes the type parameter to a list of palette packs and adds no members.
 */
class ListResultSource : a_2<List<ColorPalettePack>>()
