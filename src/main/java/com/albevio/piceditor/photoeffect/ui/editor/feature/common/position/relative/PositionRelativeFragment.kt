/*
 * Snaps the selected sticker to an edge or the centre of the sticker area reported by
 * getStickerSize. align turns the action code into a horizontal offset dx and a vertical offset
 * dy. Each code sets only one of them, so a call moves along one axis only. The offset is then
 * applied to the sticker's matrix, and the editor is notified and reset.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.common.position.relative

import android.os.Bundle
import android.view.View
import com.allelix.foto.collagemaker.R
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import com.albevio.piceditor.photoeffect.ui.editor.getStickerSize
import app.editor.ui.BaseEditorFragment
import app.elritec.ElriTecViewModel

class PositionRelativeFragment : BaseEditorFragment<ElriTecViewModel>(
	fragmentId = R.layout.fragment_feature_position_relative,
	viewModelClass = ElriTecViewModel::class.java
) {
	override fun isBackgroundFilterEditor(): Boolean {
		return true
	}

	override fun setupViews(savedInstanceState: Bundle?) {
		// No-op
	}

	fun align(updateAction: Int) {
		// Returns silently when the fragment is not attached to an EditorActivity or when no item
		// is selected.
		val activity = this.activity as? EditorActivity ?: return
		val size = activity.getStickerSize()
		val s = editorViewModel.selectedItem.value ?: return
		val width = size.width
		val height = size.height
		val boundingBox = s.getBoundingBox()
		val dx: Float = when (updateAction) {
			ALIGN_LEFT -> -boundingBox.left
			// Width 1000 and a box from 100 to 300 (centre 200) give dx = 300, which moves the
			// centre to 500.
			CENTER_HORIZONTAL -> (width / 2f) - boundingBox.centerX()
			ALIGN_RIGHT -> width.toFloat() - boundingBox.right
			else -> 0f
		}
		// Horizontal codes leave dy at 0 and vertical codes leave dx at 0; an unknown code gives a
		// zero translation that still notifies and resets.
		val dy: Float = when (updateAction) {
			ALIGN_TOP -> -boundingBox.top
			CENTER_VERTICAL -> (height / 2f) - boundingBox.centerY()
			ALIGN_BOTTOM -> height.toFloat() - boundingBox.bottom
			else -> 0f
		}
		s.matrix.postTranslate(dx, dy)
		editorViewModel.notifyItemChanged()
		resetEditor()
	}

	/** The binding's name for [align]: moves the selected sticker to the edge or centre [action] names. */
	fun selectPosition(action: Int) = align(action)

	companion object {
		// Codes passed in through selectPosition.
		private const val ALIGN_LEFT = 1
		private const val ALIGN_TOP = 2
		private const val ALIGN_RIGHT = 3
		private const val ALIGN_BOTTOM = 4
		private const val CENTER_HORIZONTAL = 5
		private const val CENTER_VERTICAL = 6
	}

	/**
	 * Emptied in onDestroyView so no view from a destroyed layout is kept.
	 */
	private val viewCache = mutableMapOf<Int, View>()

	override fun clearCache() {
		viewCache.clear()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		clearCache()
	}
}
