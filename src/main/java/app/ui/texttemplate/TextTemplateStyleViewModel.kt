package app.ui.texttemplate

import app.collage.item.BaseItem
import app.dialog.base.OneShotLiveData
import app.editor.text.TextRenderViewModel

/**
 * ViewModel for text template style selection.
 */
class TextTemplateStyleViewModel : TextRenderViewModel() {
    // Template items to display
    val templates = OneShotLiveData<List<BaseItem>>()

    // Loading state
    val isLoading = OneShotLiveData<Boolean>()

    // Selected position
    val selectedPosition = OneShotLiveData<Int>()

}
