package fenrinix

import app.adapter.click.BaseItem
import app.adapter.click.CollageFontRemoteItem
import com.allelix.foto.collagemaker.ui.feature.pip.feature.text.fonts.PipTextFontsViewModel
import data.flow.Result

/** Unlocks every remote font in [fonts] and fetches [font]'s typeface (see UnlockAllFontsSuspend). */
suspend fun unlockAllFontsSuspend(
    fonts: List<BaseItem>,
    viewModel: PipTextFontsViewModel,
    font: CollageFontRemoteItem
): Result<Pair<List<BaseItem>, String>> = UnlockAllFontsSuspend(fonts, viewModel, font)()

/** Unlocks [font] alone and fetches its typeface (see UnlockFontSuspend). */
suspend fun unlockFontSuspend(font: CollageFontRemoteItem, viewModel: PipTextFontsViewModel): Result<String> =
    UnlockFontSuspend(font, viewModel)()
