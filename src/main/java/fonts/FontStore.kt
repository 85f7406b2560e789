package fonts

import app.model.FontResponse

/**
 * The remote fonts known to this process, in the order their pages arrived. The font repository
 * appends each page it loads; readers take the list as it stands.
 */
object FontStore {
    @JvmField
    val allFonts = arrayListOf<FontResponse.FontItem>()
}
