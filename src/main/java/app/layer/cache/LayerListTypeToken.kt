package app.layer.cache

import app.model.LayerPack
import na.a_2

/**
 * Named subclass that fixes the type argument to List<LayerPack>.
 */
class LayerListTypeToken : a_2<List<LayerPack>>()
