package com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import belvora.BelvoRaViewModel
import com.allelix.foto.collagemaker.R
import editoritem.BitmapToolItem
import editormodel.BitmapEditorModel
import featurebase.BaseBackgroundEditorFragment
import fn.f_2
import imageeditor.ImageEditorContract
import itemadapter.EditorItemAdapter
import kn.m_2
import kotlinx.android.synthetic.main.fragment_feature_bitmap_editor.*
import schedulers.AppSchedulers
import ym.l_2

class BelvoRaFragment :
    BaseBackgroundEditorFragment<BelvoRaViewModel>(R.layout.fragment_feature_bitmap_editor,
        BelvoRaViewModel::class.java
    ) {
    val adapter by lazy { EditorItemAdapter<BitmapToolItem>() }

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

            val loaded: l_2<Bitmap> = viewModel.bitmapLoader.load(imageFilePath)
            val copied: l_2<Bitmap> = m_2(loaded) { bitmap: Bitmap ->
                bitmap.copy(Bitmap.Config.ARGB_8888, true)
            }
            val scheduled: l_2<Bitmap> = copied.j(AppSchedulers.computation())
            val single: l_2<Bitmap> = m_2(scheduled) { bitmap: Bitmap ->
                viewModel.scaleBitmap(bitmap, width, height)
            }.n(AppSchedulers.io()).j(AppSchedulers.main())
            val observer = f_2<Bitmap>(
                { bitmap -> viewModel.bitmap.value = bitmap },
                { error -> error.printStackTrace() }
            )
            single.a(observer)
            viewModel.disposables.a(observer)
        }
    }
}
