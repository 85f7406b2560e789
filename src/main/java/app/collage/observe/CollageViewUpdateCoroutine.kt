/*
 * Hands one piece's drawable and its image path, both taken from the same PieceDrawable, to the
 * fragment's CollageView through setPieceDrawable.
 */
package app.collage.observe

import com.telvivo.view.CollageView
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.collage.CollageFragment
import model.PieceDrawable

fun updateCollageView(fragment: CollageFragment, data: PieceDrawable) {
    fragment.requireView().findViewById<CollageView>(R.id.collageView)
        .setPieceDrawable(data.drawable, data.imagePath)
}
