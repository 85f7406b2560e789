/*
 * A TabLayout that gives each tab a custom view inflated from item_tab_layout and shows the
 * selected tab's label in bold. Tabs come either from a ViewPager's page titles or from a list of
 * strings. The layout listens to its own selection events, so the typeface follows every selection
 * change.
 */
package com.albevio.piceditor.photoeffect.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.allelix.foto.collagemaker.R

class ITabLayout(context: Context, attrs: AttributeSet?) :
    TabLayout(context, attrs, defaultTabMode), TabLayout.OnTabSelectedListener {

    companion object {
        /**
         * Passed as the constructor's third argument, the default style attribute, where 0 means
         * no style attribute.
         */
        const val defaultTabMode = 0
    }

    init {
        addOnTabSelectedListener(this)
        setBackgroundResource(R.drawable.bg_tab_layout)
    }

    override fun onTabReselected(tab: Tab?) = Unit

    /**
     * Derives the bold face from the label's current typeface, so other font settings carry over;
     * tabs without a custom view are ignored.
     */
    override fun onTabSelected(tab: Tab?) {
        tab?.customView?.apply {
            findViewById<TextView>(R.id.tv)!!.setTypeface(
                Typeface.create(
                    findViewById<TextView>(
                        R.id.tv
                    )!!.typeface, Typeface.BOLD
                )
            )
        }
    }

    override fun onTabUnselected(tab: Tab?) {
        // Unlike onTabSelected, this throws on a null tab.
        tab!!.customView?.apply {
            findViewById<TextView>(R.id.tv)!!.setTypeface(
                Typeface.create(
                    findViewById<TextView>(
                        R.id.tv
                    )!!.typeface, Typeface.NORMAL
                )
            )
        }
    }

    /**
     * Lets listeners implement only onTabSelected: reselection is a final no-op and unselection is
     * an optional no-op.
     */
    abstract class TabSelectedAdapter : TabLayout.OnTabSelectedListener {
        final override fun onTabReselected(tab: Tab?) = Unit
        override fun onTabUnselected(tab: Tab?) = Unit
    }

    override fun setupWithViewPager(viewPager: ViewPager?) {
        super.setupWithViewPager(viewPager)

        if (viewPager == null) {
            return
        }

        // The superclass call above has already created one tab per adapter page; each one's
        // default view is now replaced with the custom label.
        val position = tabCount
        for (i in 0 until position) {

            getTabAt(i)?.apply {
                val itemTabLayout =
                    LayoutInflater.from(context)
                        .inflate(R.layout.item_tab_layout, this@ITabLayout, false).apply {
                            findViewById<TextView>(R.id.tv)!!.apply {
                                text = viewPager.adapter?.getPageTitle(i)
                            }
                        }
                this.customView = itemTabLayout
                // The selected tab was selected before it had a custom view, so its label is made
                // bold here by hand.
                if (isSelected) onTabSelected(this)

            }
        }
    }

    /** Adds one tab per title, in order (same as [addTabs]). */
    fun registerTabLayout(titles: Array<String>) = addTabs(*titles)

    fun addTabs(vararg title: String) {
        title.forEach { t ->
            val btn = LayoutInflater.from(context).inflate(R.layout.item_tab_layout, this, false)
                .apply {
                    findViewById<TextView>(R.id.tv)!!.text = t
                }
            newTab().apply {
                customView = btn
                // The first tab added to an empty layout is selected. Its custom view is set
                // beforehand, so onTabSelected can bold it. Tabs added later stay unselected.
                this@ITabLayout.addTab(this, tabCount == 0)
            }
        }
    }
}
