package bgcolors

import android.view.View
import com.allelix.foto.collagemaker.ui.feature.pip.feature.background.feature.colors.BgPIPColorsFragment
import java.util.WeakHashMap

private class ViewCache(val root: View?) {
    val views = HashMap<Int, View>()
}

private val viewCaches = WeakHashMap<BgPIPColorsFragment, ViewCache>()

/**
 * Views of the PIP colours panel looked up by id, per fragment instance. The cache belongs to the
 * fragment's current view: once the view is recreated, the old entries are dropped.
 */
internal val BgPIPColorsFragment.viewCache: MutableMap<Int, View>
    get() {
        val root = view
        val cache = viewCaches[this]?.takeIf { it.root === root } ?: ViewCache(root).also { viewCaches[this] = it }
        return cache.views
    }
