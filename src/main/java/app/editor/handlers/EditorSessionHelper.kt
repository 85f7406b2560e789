package app.editor.handlers

import android.graphics.Color
import android.net.Uri
import android.util.Size
import app.collage.util.CollageUtils
import app.editor.effects.Background
import com.allelix.foto.collagemaker.R
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import com.albevio.piceditor.photoeffect.view.IEditorBackgroundView
import com.albevio.piceditor.photoeffect.view.MaskImageView
import com.albevio.piceditor.photoeffect.view.ZoomStickerView
import java.io.File

/**
 * Controls sticker interactivity, background visibility and the sticker view size in the editor.
 */
class EditorSessionHelper(
    val editorActivity: EditorActivity,
    val stateWrapperHelper: StateWrapperHelper,
    val resultCallback: (String, String, String) -> Uri,
) {
    data class Result(
      val imageUri:Uri?,
      val stateWrapperFile:File)

    /**
     * Turns sticker interactions on the sticker view on or off.
     */
    fun setStickerInteractive(interactive: Boolean) {
        val stickerView = editorActivity.findCachedView<ZoomStickerView>(R.id.stickerView)
        /**
         * The layer type may change only while stickers are not interactive.
         */
        stickerView.setShouldChangeLayerType(!interactive)
        stickerView.isInteractive = interactive
        stickerView.hideBorder = !interactive
        stickerView.hideControls = !interactive
        stickerView.invalidate()
    }

    /**
     * Hides or shows the background image; it stays visible unless the background is a transparent color.
     */
    fun setBackgroundVisibility(hidden: Boolean) {
        val bgView = editorActivity.findCachedView<IEditorBackgroundView>(R.id.imBackground)
        val bgState = editorActivity.editorViewModel.backgroundState.value
        val isColorBgTransparent = bgState is Background.ColorBackground && bgState.color == Color.TRANSPARENT

        // Mask updates are skipped while hidden, and resume when shown.
        bgView.findCachedView<MaskImageView>(R.id.maskView).setSkipUpdateMask(hidden)
        // The background is hidden only when hidden is true and the background is a transparent
        // colour. Any other background stays visible.
        bgView.setVisible(!hidden || !isColorBgTransparent)
    }

    /**
     * Sets the sticker view to the size of the image layer.
     */
    fun applyStickerSize(imageLayerSize: Size) {
        val stickerView = editorActivity.findCachedView<ZoomStickerView>(R.id.stickerView)
        CollageUtils.setViewSize(stickerView, imageLayerSize.width, imageLayerSize.height)
    }

    /** The editor this session belongs to. */
    val activity: EditorActivity get() = editorActivity

    /** Source of the state written next to an export. */
    @JvmField
    val stateProvider: StateWrapperHelper = stateWrapperHelper

    /** Stores an exported image: (file path, mime type, extension) -> uri. */
    @JvmField
    val imageSaver: (String, String, String) -> Uri = resultCallback

    fun setBusy(busy: Boolean) = editorActivity.viewModel.setBusy(busy)

    /**
     * Export mode: stickers are not interactive (no border or controls drawn) and a transparent
     * colour background is hidden, so the capture shows only the picture.
     */
    fun setExportMode(exporting: Boolean) {
        setStickerInteractive(!exporting)
        setBackgroundVisibility(exporting)
    }

    /** Same as [setExportMode]. */
    fun setExporting(exporting: Boolean) = setExportMode(exporting)

    /** Same as [applyStickerSize]. */
    fun applySize(size: Size) = applyStickerSize(size)

    /** Puts the sticker view back to its size from before the export. */
    fun restoreSize(size: Size) = applyStickerSize(size)
}
