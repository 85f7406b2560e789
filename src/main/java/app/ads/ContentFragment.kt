package app.ads

import app.editor.config.EditorAdConfig
import typeinfo.TypeCapture

/**
 * Captures EditorAdConfig as a type, so Gson can read editor_ad_config.
 */
class ContentFragment : TypeCapture<EditorAdConfig>()
