/*
 * Crop activity: loads the request's source uri into the CropView and wires up Cancel and Done. It
 * then follows the CropViewModel's LiveData. savingState shows or hides a single progress dialog,
 * savedUri ends the activity with RESULT_OK, and errorState shows a dialog whose button uses
 * FinishOnClickListener. Done runs the crop and the write off the main thread. Results come back
 * on the main thread through the view model.
 */
package com.elvalia.croppylib.main

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import bitmap.io.BitmapCropTask
import com.allelix.foto.collagemaker.R
import com.elvalia.croppylib.cropview.CropView
import dradavex.BitmapToFileMapper
import dradavex.CropRequest
import dradavex.CropViewModel
import dradavex.ErrorConsumer
import dradavex.ProgressDialogFragment
import dradavex.SaveFinishedRunnable
import dradavex.SaveRunnable
import dradavex.SaveSource
import dradavex.SaveSuccessConsumer
import io.reactivex.Completable
import io.reactivex.Single
import schedulers.SchedulerHolder

/**
 * Crop screen. Started with a [CropRequest] under "KEY_CROP_REQUEST"; on Done the chosen area is
 * written to the request's destination and the activity finishes with RESULT_OK and that uri as
 * its data. Cancel finishes with RESULT_CANCELED.
 */
class DradavexActivity : AppCompatActivity() {

    private val viewModel by viewModels<CropViewModel>()
    private var progressDialog: ProgressDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dradavex)
        // With no request there is nothing to crop, so the activity closes at once.
        val request = intent?.getParcelableExtra<CropRequest>(CropRequest.KEY_CROP_REQUEST)
        if (request == null) {
            finish()
            return
        }
        val cropView = findViewById<CropView>(R.id.cropView)!!
        // A missing stream or undecodable data leaves the bitmap null. setBitmap then shows
        // nothing, and save returns without work.
        val bitmap = contentResolver.openInputStream(request.sourceUri)?.use { BitmapFactory.decodeStream(it) }
        cropView.setBitmap(bitmap)

        findViewById<TextView>(R.id.buttonCancel)!!.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        findViewById<TextView>(R.id.buttonDone)!!.setOnClickListener { save(cropView, request) }

        // A null value counts as not saving.
        viewModel.savingState.observe(this) { saving -> showProgress(saving == true) }
        viewModel.savedUri.observe(this) { uri ->
            setResult(Activity.RESULT_OK, Intent().setData(uri))
            finish()
        }
        viewModel.errorState.observe(this) { failed ->
            if (failed == true) {
                AlertDialog.Builder(this)
                    .setMessage(R.string.crop_save_error)
                    .setPositiveButton(android.R.string.ok, FinishOnClickListener(ActivityCallback(this)))
                    .show()
            }
        }
    }

    private fun save(cropView: CropView, request: CropRequest) {
        // Without a bitmap there is nothing to crop, so Done does nothing.
        if (cropView.bitmap == null) return
        val source = SaveSource(request.destinationUri)
        // The crop runs on the io scheduler and is then written to the destination. Completion and
        // errors are delivered on the main thread to handlers that hold the view model. The
        // subscription is stored in the view model's task.
        viewModel.task = Single.fromCallable(BitmapCropTask(cropView.getCroppedData()))
            .flatMapCompletable { BitmapToFileMapper(source).apply(it) as Completable }
            .subscribeOn(SchedulerHolder.io())
            .observeOn(SchedulerHolder.mainThread())
            .doOnSubscribe(SaveSuccessConsumer(viewModel))
            .doFinally(SaveFinishedRunnable(viewModel))
            .subscribe(SaveRunnable(viewModel, source), ErrorConsumer(viewModel))
    }

    /**
     * Keeps at most one dialog. Repeated true values do not stack new ones, and hiding clears the
     * reference.
     */
    private fun showProgress(show: Boolean) {
        if (show) {
            if (progressDialog == null) {
                progressDialog = ProgressDialogFragment().also { it.show(supportFragmentManager, "progress") }
            }
        } else {
            progressDialog?.dismissSafely()
            progressDialog = null
        }
    }
}
