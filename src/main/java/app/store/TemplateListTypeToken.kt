/*
 * Captures the generic List<MagicDrawResponse> type, which MagicDrawStore passes as its cache
 * type.
 */
package app.store

import app.collage.data.MagicDrawResponse
import com.google.gson.reflect.TypeToken

class TemplateListTypeToken : TypeToken<List<MagicDrawResponse>>()
