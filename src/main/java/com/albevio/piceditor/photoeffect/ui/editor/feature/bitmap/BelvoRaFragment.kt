package com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.Toast
import belvora.BelvoRaViewModel
import com.allelix.foto.collagemaker.R
import editoritem.BitmapToolItem
import editormodel.BitmapEditorModel
import app.editor.ui.BaseEditorFragment
import io.reactivex.internal.observers.ConsumerSingleObserver
import imageeditor.ImageEditorContract
import app.adapter.flex.ItemAdapter
import io.reactivex.internal.operators.single.SingleMap
import kotlinx.android.synthetic.main.fragment_feature_bitmap_editor.*
import schedulers.SchedulerHolder
import io.reactivex.Single

class BelvoRaFragment :
    BaseEditorFragment<BelvoRaViewModel>(R.layout.fragment_feature_bitmap_editor,
        BelvoRaViewModel::class.java
    ) {
    val adapter by lazy { ItemAdapter<BitmapToolItem>() }

    override fun onViewCreatedExtra() {
        editorViewModel.editorState.observe(viewLifecycleOwner) {
            // Any change of editor state rebinds the tool list.
            adapter.notifyDataSetChanged()
        }

        viewModel.bitmap.observe(viewLifecycleOwner) { bitmap ->
            editorViewModel.updateBitmap(bitmap)
        }

        // Request code 110 is what onActivityResult checks for.
        viewModel.openImageEditorEvent.observe(viewLifecycleOwner) { intent: Intent ->
            startActivityForResult(intent, 110)
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        adapter.setOnItemClickListener { item -> viewModel.onToolSelected(item) }

        recyclerView.adapter = adapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        if (requestCode == 110 && data != null) {
            // A missing result, or editor state that is not a BitmapEditorModel, ends handling
            // silently.
            val result = data.getParcelableExtra<ImageEditorContract.Result>("extrasTransitionData")
                ?: return
            val unwrappedEditorModel = editorViewModel.editorState.value as? BitmapEditorModel
                ?: return

            // The view model and target size are read now, so the later steps scale to the size
            // the editor had when the result came back.
            val viewModel = viewModel
            val imageFilePath = result.imageFilePath
            val width = unwrappedEditorModel.size.width
            val height = unwrappedEditorModel.size.height

            val loaded: Single<Bitmap> = viewModel.bitmapLoader.load(imageFilePath)
            val copied: Single<Bitmap> = SingleMap(loaded) { bitmap: Bitmap ->
                bitmap.copy(Bitmap.Config.ARGB_8888, true)
            }
            val scheduled: Single<Bitmap> = copied.observeOn(SchedulerHolder.computation())
            val single: Single<Bitmap> = SingleMap(scheduled) { bitmap: Bitmap ->
                viewModel.scaleBitmap(bitmap, width, height)
            }.subscribeOn(SchedulerHolder.io()).observeOn(SchedulerHolder.main())
            val observer = ConsumerSingleObserver<Bitmap>(
                { bitmap -> viewModel.bitmap.value = bitmap },
                { error ->
                    error.printStackTrace()
                    context?.let {
                        Toast.makeText(it, R.string.unknown_error_occurred, Toast.LENGTH_SHORT).show()
                    }
                }
            )
            single.subscribe(observer)
            viewModel.disposables.add(observer)
        }
    }

    /** The editor's view model under the dispatchers' name. */
    val stickerViewModel: app.editor.callbacks.EditorViewModel
        get() = editorViewModel

    /** The edit is applied: the panel closes. */
    fun closeFeature() = editorViewModel.emitClose()

    companion object {
        /** The tool list's first selection. */
        const val INITIAL_VALUE = 0
    }
}
