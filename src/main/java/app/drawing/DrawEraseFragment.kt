/*
 * Fragment for the draw-erase layout that keeps a view cache map and empties it when its view is
 * destroyed.
 */
package app.drawing

import android.view.View
import app.pip.callbacks.PipNetworkFragment
import com.allelix.foto.collagemaker.R

class DrawEraseFragment : PipNetworkFragment(R.layout.fragment_draw_erase) {
	var findViewCache: LinkedHashMap<Int, View> = LinkedHashMap()
	
	fun clearViewCache() {
		findViewCache.clear()
	}
	
	override fun onDestroyView() {
		super.onDestroyView()
		clearViewCache()
	}
}
