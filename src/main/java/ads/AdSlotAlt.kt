package ads

import app.config.AdsTypeConfig
import com.google.gson.reflect.TypeToken

/**
 * Like AdSlotBase, this captures the AdsTypeConfig type for Gson, with no members of its own.
 */
class AdSlotAlt : TypeToken<AdsTypeConfig>()
