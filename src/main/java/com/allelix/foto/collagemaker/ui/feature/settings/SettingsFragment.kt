/*
 * A settings screen that shows either the premium offer with a restore card or a purchased row,
 * then wires the toolbar and each button to its listener. Views are looked up once per view
 * lifetime through an id-keyed cache that onDestroyView empties. An activity-result launcher is
 * registered with a callback that is given this fragment.
 */
package com.allelix.foto.collagemaker.ui.feature.settings

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import app.background.ActionClickListener
import app.ads.AdFragment
import app.collage.observe.ScreenActionListener
import app.contract.PassThroughContract
import app.events.EventClickListener
import app.feedback.FeedbackClickListener
import app.settings.listeners.LanguageClickListener
import app.settings.listeners.MoreAppsClickListener
import app.settings.listeners.PremiumCardClickListener
import app.settings.listeners.ShareAppClickListener
import app.settings.listeners.RestoreClickListener
import app.util.hide
import app.util.show
import billing.PremiumBilling
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.allelix.foto.collagemaker.R
import com.applovin.exoplayer2.analytics.SettingsFragmentCallback

class SettingsFragment : AdFragment(R.layout.fragment_settings) {

    companion object {
        const val NO_ID = 0

        /** Read by the click dispatchers before they use a SettingsFragment. */
        const val clinitTrigger = 0
    }

    override val screenName: String get() = "SettingsFragment"

    private val viewCache = LinkedHashMap<Int, View>()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Premium state is read only here, so a purchase made while the screen is open shows up
        // only when the view is next created.
        if (PremiumBilling.isPremiumPurchased()) {
            findCachedView<CardView>(R.id.buttonPremium)!!.hide()
            findCachedView<LinearLayout>(R.id.llPurchased)!!.show()
            findCachedView<CardView>(R.id.cardRestore)!!.hide()
        } else {
            findCachedView<CardView>(R.id.buttonPremium)!!.show()
            findCachedView<LinearLayout>(R.id.llPurchased)!!.hide()
            findCachedView<CardView>(R.id.cardRestore)!!.show()
        }
        findCachedView<MaterialToolbar>(R.id.toolbar)!!.setNavigationOnClickListener(ScreenActionListener(this, 6))
        findCachedView<CardView>(R.id.buttonPremium)!!
            .setOnClickListener(PremiumCardClickListener(this))
        findCachedView<MaterialButton>(R.id.buttonShare)!!
            .setOnClickListener(ShareAppClickListener(this))
        findCachedView<MaterialButton>(R.id.buttonFeedBack)!!
            .setOnClickListener(FeedbackClickListener(this, 9))
        // This listener, like the restore one below, is one shared instance and gets no reference
        // to this fragment.
        findCachedView<MaterialButton>(R.id.buttonMoreApps)!!
            .setOnClickListener(MoreAppsClickListener)
        findCachedView<MaterialButton>(R.id.buttonPrivacyPolicy)!!
            .setOnClickListener(EventClickListener(this, 6))
        findCachedView<MaterialButton>(R.id.buttonRate)!!
            .setOnClickListener(ActionClickListener(this, 10))
        findCachedView<MaterialButton>(R.id.buttonRestore)!!
            .setOnClickListener(RestoreClickListener)
        findCachedView<MaterialButton>(R.id.buttonLanguage)!!
            .setOnClickListener(LanguageClickListener(this))
    }

    /**
     * Registered as a property initializer, during construction, since AndroidX requires
     * activity-result registration before the fragment is created.
     */
    val activityResultLauncher = registerForActivityResult(
        PassThroughContract(),
        SettingsFragmentCallback(this),
    )


    /**
     * The fragment can outlive its view, so clearing here stops the next onViewCreated from
     * receiving views of the old layout.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    fun <T : View> findCachedView(viewId: Int): T? {
        val cachedView = viewCache[viewId]
        // A cached view of another type yields null here, which the !! at each call site turns
        // into an exception.
        if (cachedView != null) return cachedView as? T

        val newView = view?.findViewById<T>(viewId)?.also {
            viewCache[viewId] = it
        }
        return newView
    }

}
