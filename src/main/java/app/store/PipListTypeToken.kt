/*
 * Captures the generic List<MaskCategory> type so LocalPipLoader can parse its asset.
 */
package app.store

import app.collage.data.MaskCategory
import com.google.gson.reflect.TypeToken

class PipListTypeToken : TypeToken<List<MaskCategory>>()
