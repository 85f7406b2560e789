package app.dorverel

import android.view.View
import app.adapter.flex.ItemAdapter
import app.collage.item.ElriTecColorItem
import app.listener2.ItemClickListener
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background.colors.ElriTecColorsFragment

class ColorClickListener(val fragment: ElriTecColorsFragment) : ItemClickListener {

    override fun onItemClick(
        adapter: ItemAdapter<*>,
        view: View,
        position: Int
    ): Boolean {

        // A position with no ElriTecColorItem ends here with false. Otherwise the colour is
        // selected before the list scrolls.
        val item = fragment.adapter.getModel<ElriTecColorItem>(position) ?: return false
        fragment.viewModel.selectColor(item.color.value)
        fragment.scrollToColor(position)

        // False is returned on both paths.
        return false
    }
}
