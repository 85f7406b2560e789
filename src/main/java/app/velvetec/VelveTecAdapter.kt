/*
 * Pager adapter for ViewPager2 with one page per drawing mode. The page position selects a mode
 * from a fixed list, and the mode selects which fragment to create.
 */
package app.velvetec

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.collage.data.DrawMode
import app.drawing.DrawEraseFragment
import app.pencil.color.DrawColorFragment
import pencil.PencilFragment
import ui.drawpencil.DrawPencilFragment

class VelveTecAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    /**
     * The list order fixes the page positions. For example, position 3 maps to ERASE, which
     * creates a DrawEraseFragment, and the page count is 4.
     */
    private val features =
        listOf(DrawMode.PENCIL, DrawMode.MAGIC, DrawMode.NEON, DrawMode.ERASE)

    override fun getItemCount(): Int = features.size

    override fun createFragment(position: Int): Fragment {
        return when (features[position]) {
            DrawMode.PENCIL -> DrawColorFragment()
            DrawMode.MAGIC -> DrawPencilFragment()
            DrawMode.NEON -> PencilFragment()
            DrawMode.ERASE -> DrawEraseFragment()
            else -> throw NullPointerException("Feature is not impl")
        }
    }

}
