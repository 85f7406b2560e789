/*
 * Base for brush tool fragments, where each subclass supplies a tool key, a default brush and how
 * to apply one. On setup it takes that tool's brush from the activity-shared editor view model,
 * publishes it as selected and applies it.
 */
package editor.brush

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import app.dialog.base.ViewModelFragment
import app.model.data.BrushStroke
import app.model2.BrushStyle
import alnoza.AlnoZaViewModel

abstract class BrushFragmentBase<VM : BrushViewModel>(
    @LayoutRes layoutResId: Int,
    classOfViewModel: Class<VM>
) : ViewModelFragment<VM>(layoutResId, classOfViewModel) {

    /**
     * Activity-scoped, so all brush fragments share one AlnoZaViewModel and its per-tool brush
     * map.
     */
    val editorViewModel: AlnoZaViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(AlnoZaViewModel::class.java)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        val toolKey = getBrushKey()
        // The default is created only on first use, so reopening a tool shows its last saved
        // brush.
        val selectedBrush = editorViewModel.brushByTool.getOrPut(toolKey) {
            createDefaultBrush()
        }
        editorViewModel.selectedBrush.value = selectedBrush
        applyBrush(selectedBrush)
    }

    abstract fun getBrushKey(): BrushStyle

    abstract fun createDefaultBrush(): BrushStroke

    abstract fun applyBrush(brush: BrushStroke)

    fun saveBrush(brush: BrushStroke) {
        editorViewModel.selectedBrush.value = brush
        // Keeps the per-tool map in step with the selected brush.
        editorViewModel.brushByTool[getBrushKey()] = brush
    }
}
