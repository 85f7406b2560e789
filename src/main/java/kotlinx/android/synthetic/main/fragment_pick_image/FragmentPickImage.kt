/*
 * Exposes six views of the fragment's layout as Fragment properties: the toolbar, banner layout,
 * bottom view, count text, start button and selected-images list. Each is found by id on every
 * read and throws if the view or the id is missing.
 */
package kotlinx.android.synthetic.main.fragment_pick_image

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.allelix.foto.collagemaker.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton

// View look-ups of layout fragment_pick_image (the synthetic properties PickImageFragment uses).

val Fragment.toolbar: MaterialToolbar get() = requireView().findViewById<MaterialToolbar>(R.id.toolbar)!!
val Fragment.llBannerMain: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.llBannerMain)!!
/**
 * Typed only as View, so callers get no widget-specific methods from bottom.
 */
val Fragment.bottom: View get() = requireView().findViewById<View>(R.id.bottom)!!
val Fragment.tvSelectedCount: TextView get() = requireView().findViewById<TextView>(R.id.tvSelectedCount)!!
val Fragment.buttonStart: MaterialButton get() = requireView().findViewById<MaterialButton>(R.id.buttonStart)!!
val Fragment.recyclerViewSelected: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.recyclerViewSelected)!!
