/*
 * Handles taps on the activity's brush list: a tap on an unselected item routes navigation to the
 * screen for that item's brush and then marks the item selected.
 */
package alnoza

import android.view.View
import androidx.navigation.NavOptions
import app.adapter.flex.ItemAdapter
import app.listener2.ItemClickListener
import app.util.AppUtils
import com.allelix.foto.collagemaker.R
import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.AlnoZaActivity

class AlnoZaItemClickListener(private val activity: AlnoZaActivity) : ItemClickListener {

    /**
     * A tap on an already selected position does nothing, and the method returns false in every
     * case.
     */
    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        if (!adapter.isSelected(position)) {
            val strokeType = activity.adapter?.getItem(position)?.brush
            // Maps the brush's enum ordinal to a destination, so ordinal 2 goes to the neon screen
            // and 3 to the erase screen; a missing item or brush gives -1, which falls to 0.
            val destinationId = when (strokeType?.ordinal ?: -1) {
                0 -> R.id.lineBrushFragment
                1 -> R.id.melmeDorFragment
                3 -> R.id.eraseBrushFragment
                2 -> R.id.neonBrushFragment
                else -> 0
            }

            // A destination of 0 means there is no screen to show, but the item is still selected
            // below.
            if (destinationId != 0) {
                // Go back to the brush screen if it is already on the back stack, else open it.
                if (AppUtils.safePopBackStack(activity.navController, destinationId)) {
                    activity.navController.popBackStack(destinationId, false)
                } else
                    activity.navController.navigate(
                        destinationId,
                        null,
                        activity.navAnimOptions
                    )
            }
            adapter.select(position)
        }
        return false
    }
}
