package app.replace

import android.content.Intent
import android.view.View
import com.allelix.foto.collagemaker.ui.feature.collage.feature.selected.replace.ReplacePieceFragment

/** Opens the system picker for one image; the result comes back to the fragment under 113. */
class GalleryClickListener(private val fragment: ReplacePieceFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(Intent.ACTION_PICK).setType("image/*")
        fragment.startActivityForResult(intent, 113)
    }
}
