package app.fonts

import app.callbacks2.EditorDataLoader
import app.model.AssetFontInfo
import app.source.FontSource
import ym.l_2

class FontListLoader : FontSource() {

    override fun fetchFonts(): l_2<List<AssetFontInfo>> {
        // Fonts always come from EditorDataLoader.LOCAL_FONTS, with no remote request.
        return l_2.g(EditorDataLoader.LOCAL_FONTS)
    }

}
