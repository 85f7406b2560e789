/*
 * Subclass of TypeToken that keeps EditorAdConfig as the type Gson parses into.
 */
package app.ads

import app.editor.config.EditorAdConfig
import com.google.gson.reflect.TypeToken

class ContentFragment : TypeToken<EditorAdConfig>()
