/*
 * Moves the selected sticker one step left, up, right or down, with the step taken from a seek
 * bar. The step value is stored in CacheHolder.values under a session key. setupViews restores it
 * into counterState, defaulting to 10, and user changes update both the store and counterState.
 * translate moves the sticker by progress + 1 in the requested direction. A move that would leave
 * less than OFFSET of the bounding box inside the sticker area becomes a zero move with a toast.
 * Every call ends with notifyItemChanged and resetEditor.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.common.position.manual

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import com.allelix.foto.collagemaker.R
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import com.albevio.piceditor.photoeffect.ui.editor.getStickerSize
import com.albevio.piceditor.photoeffect.view.ISeekBar
import app.editor.ui.BaseEditorFragment
import app.counter.CounterState
import input.filters.ProgressListenerBase
import json.CacheHolder
import app.photo.AppUtils.Companion.showToast

class PositionManualFragment : BaseEditorFragment<CounterState>(
	fragmentId = R.layout.fragment_feature_position_manual,
	viewModelClass = CounterState::class.java
) {
	/**
	 * Emptied in onDestroyView so no view from a destroyed layout is reused.
	 */
	private val viewCache = mutableMapOf<Int, View>()

	override fun isBackgroundFilterEditor(): Boolean {
		return true
	}

	override fun onViewCreatedExtra() {
		(findViewCached(R.id.skManual) as ISeekBar).setOnSeekBarChangeListener(
			object : ProgressListenerBase() {
				override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
					if (fromUser) {
						// The store is written first so a recreated view restores the latest step
						// through setupViews.
						CacheHolder.values["sessionPositionManualProgress"] = progress
						viewModel.counterState.value = progress
					}
				}
			}
		)
	}

	override fun setupViews(savedInstanceState: Bundle?) {
		// The step is kept for the session; 10 is stored when nothing is there yet
		val progress = (CacheHolder.values.getOrPut("sessionPositionManualProgress") { 10 } as Number).toInt()
		// The counter starts from the stored step, not from the seek bar's current position.
		viewModel.counterState.value = progress
	}

	override fun onDestroyView() {
		super.onDestroyView()
		clearCache()
	}

	override fun clearCache() {
		viewCache.clear()
	}

	/**
	 * action must be one of the ACTION_ constants; any other value leaves dx and dy at 0, so
	 * nothing moves but the editor is still notified and reset.
	 */
	fun translate(action: Int) {
		val activity = requireActivity() as? EditorActivity ?: return
		val size = activity.getStickerSize()
		val s = editorViewModel.selectedItem.value ?: return
		val width = size.width
		val height = size.height
		// The +1 makes progress 0 still move by one unit; the default 10 moves by 11.
		val progress = (findViewCached(R.id.skManual) as ISeekBar).progress + 1f
		var dx = 0f
		var dy = 0f
		val boundingBox = s.getBoundingBox()
		val left = boundingBox.left
		val top = boundingBox.top
		val right = boundingBox.right
		val bottom = boundingBox.bottom
		when (action) {
			ACTION_LEFT -> {
				dx -= progress
			}

			ACTION_UP -> {
				dy -= progress
			}

			ACTION_RIGHT -> {
				dx += progress
			}

			ACTION_DOWN -> {
				dy += progress
			}
		}
		// Refuse a step that would move the item out of the visible area
		val outOfView = (dx < 0f && right + dx < OFFSET) ||
			(dx > 0f && left + dx > width - OFFSET) ||
			(dy < 0f && bottom + dy < OFFSET) ||
			(dy > 0f && top + dy > height - OFFSET)
		// With width 1000, left 940 and a right step of 11, 951 > 950, so the pair becomes (0, 0).
		// The toast is skipped if the activity is gone or finishing, but the zero move still runs.
		val (first, second) = if (outOfView) {
			val current = this.activity
			if (current != null && !current.isFinishing) {
				showToast(
					requireContext(),
					getString(R.string.error_translate_out_view),
				)
			}
			Pair(0f, 0f)
		} else {
			Pair(dx, dy)
		}
		// A refused step still posts a zero translation and goes on to notify and reset.
		s.matrix.postTranslate(first, second)
		editorViewModel.notifyItemChanged()
		resetEditor()
	}

	// Every lookup resolves to the manual seek bar
	fun findViewCached(id: Int): View? = viewCache.getOrPut(R.id.skManual) { view?.findViewById<View>(R.id.skManual)!! ?: return null }
	companion object {
		/**
		 * Margin of the bounding box that must stay inside the sticker area in the direction of
		 * travel.
		 */
		private const val OFFSET = 50

		/**
		 * Direction codes understood by translate.
		 */
		private const val ACTION_LEFT = 1
		private const val ACTION_UP = 2
		private const val ACTION_RIGHT = 3
		private const val ACTION_DOWN = 4
	}
}
