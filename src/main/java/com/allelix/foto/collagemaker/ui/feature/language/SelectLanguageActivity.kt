/*
 * Lists the languages from LanguageHelper in single selection mode and preselects the one that
 * matches the stored locale, falling back to the first. On a plain launch where
 * "PREF_SELECTED_LANGUAGE" is already true, it skips the list: it goes to MainActivity if
 * "PREF_SHOWED_INTRO" is set, or else to IntroActivity, and finishes itself either way. Applying
 * the choice is left to the toolbar menu's LanguageMenuListener, which receives this activity.
 */
package com.allelix.foto.collagemaker.ui.feature.language

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.dialog2.BaseActivity
import app.language.LanguageMenuListener
import app.listener2.ItemClickListener
import app.locale.Lingver
import app.locale2.LanguageHelper
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.MainActivity
import com.allelix.foto.collagemaker.ui.feature.intro.IntroActivity
import qc.LanguageItem

/**
 * Language selection. Opened by the splash on every launch: once a language has been chosen it
 * forwards at once (to the intro until that was shown, then to the main screen). Opened with
 * EXTRAS_RESULT from settings it always shows the list and returns RESULT_OK after a choice.
 */
class SelectLanguageActivity : BaseActivity(R.layout.activity_select_language) {

    companion object {
        const val EXTRAS_RESULT = "EXTRAS_RESULT"

        /**
         * Exposes the companion object as a static field for Java callers.
         */
        @JvmField
        val companion: Companion = this

        fun createIntent(context: Context, forResult: Boolean): Intent =
            Intent(context, SelectLanguageActivity::class.java).putExtra(EXTRAS_RESULT, forResult)
    }

    /**
     * Built by hand from the activity's view model store, default factory and creation extras, and
     * kept as a field so that Java code can read it.
     */
    @JvmField
    val viewModelLazy: Lazy<SelectLanguageViewModel> = ViewModelLazy(
        SelectLanguageViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras },
    )

    @JvmField
    var languageAdapter: ItemAdapter<LanguageItem>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val forResult = intent.getBooleanExtra(EXTRAS_RESULT, false)
        val preferences = viewModelLazy.value.preferences
        // forResult takes precedence: when it is true, the list is shown even if a language was
        // chosen before.
        if (!forResult && preferences.getBoolean("PREF_SELECTED_LANGUAGE", false)) {
            if (preferences.getBoolean("PREF_SHOWED_INTRO", false)) {
                MainActivity.start(this)
            } else {
                startActivity(Intent(this, IntroActivity::class.java))
            }
            // Returning right after finish keeps the list from being built for an activity that is
            // already closing.
            finish()
            return
        }

        val current = Lingver.getInstance().storage.getLocale().language
        val items = LanguageHelper.languageIds().map { id ->
            LanguageItem(LanguageHelper.languageCode(id), LanguageHelper.languageName(id), LanguageHelper.languageIcon(id))
        }
        val adapter = ItemAdapter(items.toMutableList(), null)
        adapter.selectionMode = ItemAdapter.MODE_SINGLE
        adapter.onItemClickListener = object : ItemClickListener {
            override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
                // A click only moves the single selection and reports itself handled; nothing is
                // saved here.
                adapter.select(position)
                return true
            }
        }
        // Matches on the language code alone, so a stored pt-BR locale compares as "pt"; if
        // nothing matches, indexOfFirst gives -1 and index 0 is selected.
        val selectedIndex = items.indexOfFirst { it.languageCode == current }
        adapter.select(if (selectedIndex >= 0) selectedIndex else 0)
        languageAdapter = adapter

        findViewById<RecyclerView>(R.id.rvLanguage)!!.apply {
            layoutManager = LinearLayoutManager(this@SelectLanguageActivity)
            this.adapter = adapter
        }
        findViewById<Toolbar>(R.id.toolbar)!!.apply {
            inflateMenu(R.menu.menu_select_language)
            setOnMenuItemClickListener(LanguageMenuListener(this@SelectLanguageActivity))
        }
    }
}
