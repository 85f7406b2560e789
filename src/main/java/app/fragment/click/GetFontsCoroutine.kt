package app.fragment.click

import com.allelix.foto.collagemaker.ui.feature.collage.feature.text.fonts.TextFontsViewModel
import app.adapter.click.BaseItem
import app.adapter.click.CollageFontRemoteItem
import app.adapter.click.FontAssetItem
import data.flow.Result
import data.flow.createLoadingStateFlow

// Bundled asset fonts first, followed by the remote fonts already known to the font manager
fun getFonts(model: TextFontsViewModel) = model.createLoadingStateFlow {
    Result.Success(arrayListOf<BaseItem>().apply {
        addAll(model.fontRepository.getAssetsListFont().map { fontAssetItem ->
            FontAssetItem(
                fontAssetItem
            )
        })
        addAll(model.fontManager.items.map { font -> CollageFontRemoteItem(font) })
    })
}
