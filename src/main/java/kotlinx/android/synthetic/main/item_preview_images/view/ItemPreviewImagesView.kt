package kotlinx.android.synthetic.main.item_preview_images.view

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.allelix.foto.collagemaker.R
import com.google.android.material.button.MaterialButton

// View look-ups of layout item_preview_images (the synthetic properties PreviewImageItem uses).

val View.imagePreview: AppCompatImageView get() = findViewById<AppCompatImageView>(R.id.imagePreview)!!
val View.buttonClose: MaterialButton get() = findViewById<MaterialButton>(R.id.buttonClose)!!
