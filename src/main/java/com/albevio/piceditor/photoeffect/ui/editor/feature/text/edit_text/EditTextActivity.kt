/*
 * Edits a single string, optionally starting from the text passed in through launch, and returns
 * the edited text to the caller as an activity result. Preset quote categories are loaded off the
 * main thread into the view model. The view model's items feed an ItemAdapter that serves as the
 * ViewPager's adapter. TabLayoutMediator titles each tab with its category. The Done menu item
 * first goes through AdManager, and the result is set and the activity finished only from the ad's
 * close callback. The presenter must be initialized in setupViews before any showAd call.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.text.edit_text

import app.adapter.flex.ItemAdapter
import app.adrequests.AdConfig
import app.ads2.AdDismissCallback
import app.ads2.AdManager
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.applovin.exoplayer2.a.TextTabConfigurator
import com.allelix.foto.collagemaker.R
import com.albevio.piceditor.photoeffect.ui.editor.DiViewModel
import com.albevio.piceditor.photoeffect.view.ITabLayout
import app.textedit.QuoteItemsConsumer as StateConsumer
import errors.ErrorHandlers
import io.reactivex.Single
import app.collage.item.QuoteCategoryItem
import kotlinx.android.synthetic.main.activity_edit_text.*
import mapper.PresetTextMapper
import preset.PresetTextLoader
import schedulers.SchedulerHolder
import app.textedit.EditTextBaseActivity
import app.textedit.EditTextItemClickListener
import app.textedit.EditTextTouchListener
import app.textedit.EditTextTransitionData
import app.textedit.EditTextViewModel2

class EditTextActivity : EditTextBaseActivity<EditTextViewModel2>() {

    companion object {
        /** The companion itself, read by Java as a static field (EditorLiveDataObserver). */
        @JvmField
        val companion: Companion = this

        fun launch(
            target: Fragment,
            data: EditTextTransitionData,
            requestCode: Int
        ) {
            target.startActivityForResult(Intent(
                    target.requireContext(),
                    EditTextActivity::class.java
                ).apply {
                    // This key must match the one read back in setupViews, or the screen opens
                    // empty.
                    putExtra("extrasTransitionData", data)
                }, requestCode)
        }
    }

    /**
     * It is filled from viewModel.items in onBindingReady and used both as the pager adapter and
     * as the source of tab titles.
     */
    val adapter by lazy {
        ItemAdapter<QuoteCategoryItem>()
    }

    private val diViewModel: DiViewModel by viewModels()

    private val presenter by lazy {
        // canShowAds is passed as a function reference rather than a fixed value. The presenter is
        // created lazily on its first use in setupViews.
        AdManager(::canShowAds, diViewModel.interstitialType.run(), lifecycle)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindingReady() {
        // Each emission replaces the whole list shown in the pager.
        viewModel.items.observe(this) { items -> adapter.submitList(items) }
        contentView.setOnTouchListener(EditTextTouchListener(this))
        tabLayout.addOnTabSelectedListener(TabListener())
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        toolbar.apply {
            setSupportActionBar(this)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)

            // This is set after enabling home-as-up so the custom back icon replaces the default
            // one. Navigating back finishes without setting a result, so the caller receives a
            // cancelled result.
            setNavigationIcon(R.drawable.ic_back_editor)
            setNavigationOnClickListener { finish() }
        }

        adapter.setOnItemClickListener(EditTextItemClickListener(this))

        viewPager.adapter = adapter

        // Each tab gets an item_tab_layout view titled with its category.
        TabLayoutMediator(tabLayout, viewPager, TextTabConfigurator(tabLayout, { i: Int ->
            adapter.getItem(i)?.quoteCategory?.title }, viewPager)).attach()

        // Without transition data, the field stays empty and no presets are loaded.
        intent?.getParcelableExtra<EditTextTransitionData>("extrasTransitionData")
            ?.let { data ->
                editText.setText(data.currentText)

                viewModel.apply {
                    // Loading and mapping run on the io scheduler, and the result reaches
                    // StateConsumer on the ui scheduler. Failures go to ErrorHandlers. The
                    // subscription is handed to the view model through addDisposable.
                    addDisposable(
                        Single.fromCallable(PresetTextLoader)
                            .map(PresetTextMapper)
                            .subscribeOn(SchedulerHolder.io())
                            .observeOn(SchedulerHolder.ui())
                            .subscribe(StateConsumer(this, 4), ErrorHandlers)
                    )
                }
            }

        presenter.initialize(this, AdConfig().apply {
            // Only the first configured interstitial id is used; with an empty list, no ad unit id
            // is set.
            diViewModel.interstitialId.ids.firstOrNull()?.let { setAdUnitId(it) }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.adjust_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ad presenter is released after the activity's own teardown.
        presenter.onDestroy()
    }

    /**
     * The when only triggers side effects; every item, Done included, then returns the value from
     * super.onOptionsItemSelected.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.menuDone -> {
            presenter.showAd(this, true, object : AdDismissCallback {
                override fun onAdClosed() {
                    // The result text is captured when the ad closes, not when Done is tapped.
                    setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra(
                            "extrasResultText",
                            editText.text.toString()
                        )
                    })
                    finish()
                }
            })
        }
        else -> {}
    }.run { super.onOptionsItemSelected(item) }

    override fun getRootView() = contentView

    /** The view with this id, for the data binding and the click listeners. */
    fun findCachedView(id: Int): View? = findViewById(id)

    /** Ads show only to users without premium. */
    fun canShowAds(): Boolean = isNotLimited()

    /**
     * Toggles bold on the tab's tv label while keeping its current typeface family, so the
     * selected category stands out.
     */
    class TabListener : ITabLayout.TabSelectedAdapter() {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.customView?.findViewById<TextView>(R.id.tv)?.apply {
                setTypeface(typeface, Typeface.BOLD)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.customView?.findViewById<TextView>(R.id.tv)?.apply {
                setTypeface(typeface, Typeface.NORMAL)
            }
        }
    }
}
