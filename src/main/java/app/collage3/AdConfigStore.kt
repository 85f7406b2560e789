package app.collage3

import app.editor.config.EditorAdConfig
import na.a_2

class AdConfigStore : a_2<EditorAdConfig>()
