/*
 * Previews a glitch effect on a bitmap and lets the user tune its strength with a seek bar. The
 * bitmap comes from the companion's static slot, which must be set before launch, or setupViews
 * finishes at once. Transition data from the intent seeds the view model's progress and builds the
 * GPU filter for the effect's type. User drags update that filter and re-render. Done returns the
 * seek bar's final value.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.background.filter.progress

import adjustprogress.AdjustProgressViewModel
import adjust.AdjustGlitchRequest as GlitchTransitionData
import adjust.AdjustGlitchResult
import android.app.Activity
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import androidx.activity.e_2
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import app.callback.FloatListener
import app.dialog.base.ViewModelActivity
import com.allelix.foto.collagemaker.R
import com.albevio.piceditor.photoeffect.view.ISeekBar
import filterlists.ColorLists
import filterlists.createFilter
import input.filters.ProgressListenerBase
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.GPUImageView
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

class AdjustProgressGlitchActivity : ViewModelActivity<AdjustProgressViewModel>(R.layout.activity_adjust_progress_glitch, AdjustProgressViewModel::class.java) {
	companion object{
		/**
		 * Held statically until onDestroy clears it on a real finish, so it survives a
		 * configuration change.
		 */
		var pendingBitmap:Bitmap? = null

		/** The same static slot under the name the filter list sets it by. */
		var bitmap: Bitmap?
			get() = pendingBitmap
			set(value) {
				pendingBitmap = value
			}
	}
	/**
	 * Stays null when there is no transition data or createFilter yields nothing; the seek bar
	 * then changes nothing.
	 */
	var filter: GPUImageFilter? = null
	/**
	 * Read from the intent once, on first access. It is null if the extra is missing or is not a
	 * GlitchTransitionData.
	 */
	val transitionData by lazy {
		intent.getParcelableExtra<Parcelable>("extrasTransitionData") as? GlitchTransitionData
	}

	override fun setupViews(savedInstanceState: Bundle?) {
		val _toolbar = findViewById<Toolbar>(R.id.toolbar)!!
		setSupportActionBar(_toolbar)
		supportActionBar?.setDisplayShowTitleEnabled(false)
		supportActionBar?.setDisplayHomeAsUpEnabled(true)
		_toolbar.setNavigationIcon(R.drawable.ic_back_editor)
		_toolbar.setNavigationOnClickListener {
			finish()
		}

		val bitmap = pendingBitmap
		if (bitmap == null) {
			finish()
			return
		} else {
			val data = transitionData
			if (data != null) {
				// The progressState observer registered in onBindingReady copies this value onto
				// the seek bar.
				viewModel.progressState.setValue(data.effect.adjustProgress);
				filter = ColorLists.createFilter(
					this,
					data.effect.type,
					data.effect.adjustProgress
				)?.value

				findViewById<GPUImageView>(R.id.gpuImageView)!!.setFilter(filter)
			}

			val gpuImage = findViewById<GPUImageView>(R.id.gpuImageView)!!
			// Ratio is width over height, e.g. 1080×1920 gives 0.5625, so the preview keeps the
			// photo's shape.
			gpuImage.setRatio(bitmap.width.toFloat() / bitmap.height)
			gpuImage.setScaleType(GPUImage.ScaleType.CENTER_INSIDE)
			gpuImage.setImage(bitmap)
		}
	}

	override fun onBindingReady() {
		// The seek bar starts at the effect's stored progress.
		viewModel.progressState.observe(this) { progress ->
			findViewById<ISeekBar>(R.id.skAdjust)?.progress = progress
		}
		findViewById<ISeekBar>(R.id.skAdjust)!!.setOnSeekBarChangeListener(object :
			ProgressListenerBase() {
			override fun onProgressChanged(
				seekBar: SeekBar?,
				progress: Int,
				fromUser: Boolean
			) {
				// Ignores programmatic changes, such as the progressState observer setting the
				// bar, so only drags reach the filter.
				if(fromUser) {
					filter.let {
						// A null filter, or one that is not a FloatListener, fails this check and
						// the drag is ignored.
						if(it is FloatListener){
							it.onUpdate(progress.toFloat())
							// The filter is changed in place, so the view must be told to draw
							// again.
							findViewById<GPUImageView>(R.id.gpuImageView)!!.requestRender()
						}
					}
				}
			}
		})
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(R.menu.adjust_menu, menu)
		return true
	}

	/**
	 * Done hands the chosen progress back to the filter list under "extrasAdjustGlitch", with the
	 * glitch effect's id (its type name); the screen then closes.
	 */
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		// Other items, such as home, go to the default handling.
		if (item.itemId != R.id.menuDone) return super.onOptionsItemSelected(item)
		val effect = transitionData?.effect
		// With no effect, no result is set and the screen still finishes.
		if (effect != null) {
			val progress = findViewById<ISeekBar>(R.id.skAdjust)!!.progress
			setResult(Activity.RESULT_OK, Intent().putExtra("extrasAdjustGlitch", AdjustGlitchResult(e_2.c(effect.type), progress)))
		}
		finish()
		return true
	}

	override fun getRootView(): View {
		return findViewById<ConstraintLayout>(R.id.contentView)!!
	}

	override fun onDestroy() {
		// A configuration change keeps the bitmap for the recreated activity.
		if (!isChangingConfigurations) pendingBitmap = null
		super.onDestroy()
	}
}
