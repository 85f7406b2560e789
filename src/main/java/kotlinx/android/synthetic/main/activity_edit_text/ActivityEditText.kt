/*
 * Activity extension properties for the toolbar, tabs, pager, content frame and text input of
 * layout activity_edit_text. Each one is found by id on every read, with no caching. The not-null
 * assertion throws if the id is missing, including before setContentView.
 */
package kotlinx.android.synthetic.main.activity_edit_text

import android.app.Activity
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import com.albevio.piceditor.photoeffect.view.IEditText
import com.allelix.foto.collagemaker.R
import com.google.android.material.tabs.TabLayout

val Activity.contentView: FrameLayout
    get() = findViewById<FrameLayout>(R.id.contentView)!!

val Activity.toolbar: Toolbar
    get() = findViewById<Toolbar>(R.id.toolbar)!!

val Activity.tabLayout: TabLayout
    get() = findViewById<TabLayout>(R.id.tabLayout)!!

val Activity.viewPager: ViewPager2
    get() = findViewById<ViewPager2>(R.id.viewPager)!!

val Activity.editText: IEditText
    get() = findViewById<IEditText>(R.id.editText)!!
