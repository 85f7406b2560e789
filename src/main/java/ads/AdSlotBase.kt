package ads

import app.config.AdsTypeConfig
import com.google.gson.reflect.TypeToken

/**
 * Captures the AdsTypeConfig type for Gson and differs from AdSlotAlt only by type.
 */
class AdSlotBase : TypeToken<AdsTypeConfig>()
