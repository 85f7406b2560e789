/*
 * Hosts the position editor: a tab strip that switches between relative and manual placement, and
 * a seek bar that rotates the selected sticker. Seek progress and sticker rotation differ by 180.
 * syncRotation passes rotation + 180 to viewModel.selectTab whenever the selection changes or an
 * item is transformed. A user drag rotates the sticker's matrix about its centre by i − 180 minus
 * the current rotation, then notifies the editor view model. Views are fetched through a
 * per-fragment cache that is emptied when the view is destroyed.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.common.position

import android.graphics.PointF
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.navigation.NavController
import com.allelix.foto.collagemaker.R
import com.albevio.piceditor.photoeffect.view.ISeekBar
import com.albevio.piceditor.photoeffect.view.ITabLayout
import app.editor.ui.BaseEditorFragment
import app.editor.item.Sticker
import editor.callbacks.FragmentNav
import editor.callbacks.findNavControllerInFragment
import app.position.PositionTabListener
import app.position.PositionViewModel
import input.filters.ProgressListenerBase
import kotlin.math.roundToInt

class PositionFragment : BaseEditorFragment<PositionViewModel>(
    fragmentId = R.layout.fragment_feature_position,
    viewModelClass = PositionViewModel::class.java
) {
	companion object {
		const val DEFAULT_VALUE = 0
	}
	/**
	 * Resolved on first access, so it must not be read before the view containing
	 * R.id.positionHost exists.
	 */
	val navController: NavController by lazy { findNavControllerInFragment(this, R.id.positionHost) }
	/**
	 * Holds views of the current layout only; it is cleared in onDestroyView so views from a
	 * destroyed layout are never returned.
	 */
	private val viewCache = mutableMapOf<Int, View>()

	override fun clearCache() {
		viewCache.clear()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		clearCache()
	}

	override fun isBackgroundFilterEditor(): Boolean {
		return true
	}

	/**
	 * Tab titles are registered in the order relative, then manual, and the listener receives this
	 * fragment.
	 */
	override fun setupViews(savedInstanceState: Bundle?) {
		(findViewCached(R.id.tabLayout) as ITabLayout).registerTabLayout(
			arrayOf(
				getString(R.string.relative),
				getString(R.string.manual),
			)
		)
		(findViewCached(R.id.tabLayout) as ITabLayout).setOnTabSelectedListener(PositionTabListener(this))
	}

	/**
	 * Both observers re-read the current selection, so the rotation value follows sticker switches
	 * and transforms made elsewhere; the emitted itemTransformed value itself is ignored.
	 */
	override fun onViewCreatedExtra() {
		editorViewModel.selectedItem.observe(viewLifecycleOwner) {
			syncRotation(it)
		}
		editorViewModel.itemTransformed.observe(viewLifecycleOwner) {
			syncRotation(editorViewModel.selectedItem.value)
		}
		(findViewCached(R.id.skRotate) as ISeekBar).setOnSeekBarChangeListener(
			object : ProgressListenerBase() {
				override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
					// Progress set from code (fromUser false) never rotates the sticker.
					if (fromUser) rotateImage(progress)
				}

				override fun onStopTrackingTouch(seekBar: SeekBar?) {
					// The editor is reset once, when the drag ends, not on every progress step.
					resetEditor()
				}
			}
		)
	}

	fun syncRotation(s: Sticker?) {
		s ?: return
		// A NaN rotation maps to 0; otherwise rotation −90 gives 90 and rotation 30 gives 210.
		val currentAngle = s.rotation.takeUnless { it.isNaN() }?.plus(180) ?: 0f
		viewModel.selectTab(currentAngle.roundToInt())
	}

	fun rotateImage(i: Int) {
		val s = editorViewModel.selectedItem.value ?: return
		val boundingBox = PointF()
		s.getCenter(boundingBox)
		s.mapPoint(boundingBox, FloatArray(2), FloatArray(2))
		// The matrix is turned by the difference rather than by i − 180: with rotation 30 and i =
		// 270 it is rotated by 60 about the centre.
		s.matrix.postRotate(i - 180f - s.rotation, boundingBox.x, boundingBox.y)
		editorViewModel.notifyItemChanged()
		viewModel.selectTab(i)
	}

	/** Shows the rotation of the newly selected sticker (ObserverDispatch's default kind). */
	fun bindSticker(s: Sticker?) = syncRotation(s)

	/**
	 * Each id is looked up once and reused until clearCache.
	 */
	fun findViewCached(id: Int): View? {
		return viewCache.getOrPut(id) {
			return@getOrPut view?.findViewById<View>(id)!! ?: return null
		}
	}
}
