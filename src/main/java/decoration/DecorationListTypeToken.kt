/*
 * Captures the generic type List<DecorationsPack> for Gson, which a plain class literal can't
 * express.
 */
package decoration

import com.google.gson.reflect.TypeToken
import app.model.DecorationsPack

class DecorationListTypeToken : TypeToken<List<DecorationsPack>>()
