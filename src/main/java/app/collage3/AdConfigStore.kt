/*
 * Gson type token that lets EditorAdConfig JSON be parsed by type.
 */
package app.collage3

import app.editor.config.EditorAdConfig
import com.google.gson.reflect.TypeToken

class AdConfigStore : TypeToken<EditorAdConfig>()
