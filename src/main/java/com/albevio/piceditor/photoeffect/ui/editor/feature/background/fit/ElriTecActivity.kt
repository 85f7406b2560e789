package com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.core.view.doOnLayout
import app.callbacks2.ScreenActionObserver
import app.editor.ObserverDispatch
import app.editor.callbacks.LiveDataObserver
import app.editor.elritec.EditorCallback
import app.editor.handlers.ResultHandler
import app.gallevan.MultiplexObserver
import app.blur.FitExportFileFactory
import app.dialog.base.ViewModelActivity
import app.dialog.ui.ConfirmDialog
import app.gallevan.EditorViewModel
import app.gallevan.ElriTecTransition
import app.util.AppUtils
import aspectratio.AspectRatio
import com.fit.ElriTecEditorView
import com.allelix.foto.collagemaker.R
import dradavex.ProgressDialogFragment

class ElriTecActivity :ViewModelActivity<EditorViewModel>(R.layout.activity_fit_background,EditorViewModel::class.java){
	companion object {
		/**
		 * Static handoff of the bitmap and transition data, set before launch; if it is null the
		 * activity finishes, and onDestroy clears it unless the activity is being recreated.
		 */
		var pendingData: ElriTecTransition? = null
	}

	val modelLazy = lazy {
		FitExportFileFactory()
	}
	/** The export factory under the name Java reads it by (ElriTecBinding: exportFileFactory.getValue()). */
	@JvmField
	val exportFileFactory: Lazy<FitExportFileFactory> = modelLazy
	val processorLazy = lazy {
		ProgressDialogFragment()
	}
	val navControllerLazy = lazy {
		AppUtils.findNavControllerOfActivity(this@ElriTecActivity, R.id.navFitFeature)
	}
	val navOptionsLazy = lazy {
		NavOptions.Builder()
			.setLaunchSingleTop(false)
			.setPopUpTo(-1, false)
			.setEnterAnim(R.anim.navigation_slide_bottom_to_top)
			.setExitAnim(R.anim.navigation_slide_top_to_bottom)
			.setPopEnterAnim(R.anim.navigation_slide_bottom_to_top)
			.setPopExitAnim(R.anim.navigation_slide_top_to_bottom)
			.build()

	}
	val processor get() = processorLazy.value
	val navController: NavController get() = navControllerLazy.value

	override fun onBindingReady() {
		// The export's progress (ObserverDispatch kind 2), the picked background (LiveDataObserver
		// kind 1), the photo's canvas size (MultiplexObserver kind 0), navigation (EditorCallback
		// kind 3), the blur and mosaic adjustments (ResultHandler kind 2) and the exported file's
		// path, which goes back to the editor under "extrasElriTec" (ScreenActionObserver kind 3).
		viewModel.loading.observe(this, ObserverDispatch(this, 2))
		viewModel.effect.observe(this, LiveDataObserver(this, 1))
		viewModel.imageSizes.observe(this, MultiplexObserver(this, 0))
		viewModel.screenActions.observe(this, EditorCallback(this, 3))
		viewModel.adjustEvents.observe(this, ResultHandler(this, 2))
		viewModel.resultPath.observe(this, ScreenActionObserver(this, 3))
		// The chosen ratio sizes the photo's canvas inside the preview; padding and border go on
		// the fitted photo.
		viewModel.aspectRatioState.observe(this) {
			findViewById<View>(R.id.previewView)!!.doOnLayout { preview -> viewModel.updateSizes(preview.width, preview.height) }
		}
		viewModel.paddingState.observe(this) {
			findViewById<ElriTecEditorView>(R.id.editorView)!!.photoPadding = it
		}
		// The border case of adjust/EditorEventObserver (kind 1), which stays out of the build.
		viewModel.borderState.observe(this) { border ->
			val view = findViewById<ElriTecEditorView>(R.id.editorView)!!
			val drawer = view.drawer
			if (border != null && drawer != null) {
				drawer.border.color = border.color
				drawer.border.width = border.width
				// Inset by half the stroke so the border stays inside the bounds.
				val inset = border.width / 2
				drawer.borderRect.value.set(inset, inset, drawer.width - inset, drawer.height - inset)
				drawer.borderPaint.value.color = border.color
				drawer.borderPaint.value.strokeWidth = border.width
			}
			view.invalidate()
		}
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

		val data = pendingData
		if (data == null) {
			finish()
			return
		} else {
			// The same bitmap goes to both the editor view and the view model. The editor starts
			// at a 1:1 ratio with padding 12f.
			findViewById<ElriTecEditorView>(R.id.editorView)!!.setBitmap(data.bitmap)
			viewModel.let {
				it.bitmap = data.bitmap
				it.setAspectRatio(
					AspectRatio.ASPECT_INS_1_1
				)
				it.setPadding(12f)
			}
		}
	}

	override fun onBackPressed() {
		// Back behaviour depends on the current navigation destination. The adjust screen
		// delegates to the view model's handler, the feature screen asks for confirmation, and any
		// other destination uses the default.
		when (navController.currentDestination?.id) {
			R.id.elriTecAdjustFragment -> {
				viewModel.backPressHandler.handleBack()
			}
			R.id.fitFeatureFragment -> {
				val builder = ConfirmDialog.builder(this)
				builder.setTitle(R.string.confirm_exit)
				builder.setMessage(R.string.message_confirm_cancel)
				builder.confirmText = getString(R.string.dlg_sure)
				builder.cancelText = getString(R.string.cancel)
				// The activity finishes only when the user confirms the dialog.
				builder.listener = object : ConfirmDialog.ConfirmListener() { override fun onConfirm() {
					finish()
				} }
				builder.build().showIfNotShown(supportFragmentManager)
			}
			else -> super.onBackPressed()
		}


	}

	override fun onDestroy() {
		// Reading processor here creates the dialog fragment if it was never used, then dismisses
		// it before the static data is released.
		processor.dismissSafely()
		if (!isChangingConfigurations) pendingData = null
		super.onDestroy()
	}



	override fun getRootView(): View {
		return findViewById<ConstraintLayout>(R.id.contentView)!!
	}

	/** The view with this id in the activity's layout (the shared observers look views up by id). */
	fun findCachedViewById(id: Int): View? = findViewById(id)

	fun findView(id: Int): View? = findViewById(id)

	fun `_$_findCachedViewById`(id: Int): View? = findViewById(id)
}
