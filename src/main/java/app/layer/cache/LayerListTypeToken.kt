/*
 * Named Gson type token for a list of LayerPack objects.
 */
package app.layer.cache

import app.model.LayerPack
import com.google.gson.reflect.TypeToken

class LayerListTypeToken : TypeToken<List<LayerPack>>()
