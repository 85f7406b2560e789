package app.ui.texttemplate

import app.collage.item.BaseItem
import app.dialog.base.OneShotLiveData
import app.editor.text.TextRenderViewModel

/**
 * ViewModel for text template style selection.
 */
class TextTemplateStyleViewModel : TextRenderViewModel() {
    // Template items to display
    @JvmField
    val templates = OneShotLiveData<List<BaseItem>>()

    // Loading state
    @JvmField
    val isLoading = OneShotLiveData<Boolean>()

    // Selected position
    @JvmField
    val selectedPosition = OneShotLiveData<Int>()

    /** The template list (the same LiveData as templates). */
    val items: OneShotLiveData<List<BaseItem>>
        get() = templates

    /** The line-spacing slider position (the binding shows selectedPosition on the slider). */
    val lineSpacingProgress: OneShotLiveData<Int>
        get() = selectedPosition

    /** The view model's subscriptions (the same container as disposables). */
    val compositeDisposable: io.reactivex.disposables.CompositeDisposable
        get() = disposables

    /**
     * Re-renders the selected text template: text, variant, colour, type, inverted colours and
     * line spacing; pushUndoStep false while a slider is dragged, true when the change is final.
     */
    fun updateTemplate(
        text: String,
        variant: Long,
        color: Int,
        type: app.font.model.TextType,
        isInverted: Boolean,
        lineSpacing: Float,
        pushUndoStep: Boolean = true
    ) = renderText(text, variant, color, type, isInverted, lineSpacing, pushUndoStep)

}
