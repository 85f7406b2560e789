/*
 * Subclasses Gson's TypeToken so its type carries EditorAdConfig, used when parsing
 * "editor_ad_config" JSON.
 */
package app.freestyle

import app.editor.config.EditorAdConfig
import com.google.gson.reflect.TypeToken

class AdConfigHolder : TypeToken<EditorAdConfig>()
