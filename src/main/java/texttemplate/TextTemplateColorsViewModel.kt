/*
 * A text render view model that also keeps the color list items.
 */
package texttemplate

import app.collage.item.BaseItem
import app.dialog.base.OneShotLiveData
import app.editor.text.TextRenderViewModel

class TextTemplateColorsViewModel : TextRenderViewModel() {
    val items = OneShotLiveData<List<BaseItem>>()
}
