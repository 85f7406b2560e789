package app.settings.listeners

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import billing.PremiumBilling
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.language.SelectLanguageActivity
import com.allelix.foto.collagemaker.ui.feature.premium.PremiumDialog
import com.allelix.foto.collagemaker.ui.feature.settings.SettingsFragment

/** Opens [url] in a browser; nothing happens when no app can show it. */
internal fun openUrl(context: Context, url: String) {
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
    }
}

/** Settings' More apps button: the developer's page. */
object MoreAppsClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        openUrl(v.context, "https://developer.example/home")
    }
}

/** Settings' Restore button: asks the billing client for the purchases the account owns. */
object RestoreClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        PremiumBilling.restorePurchases(v.context)
    }
}

/**
 * Settings' premium card: buyers get a toast, so the purchase flow is not reopened for them;
 * others get the premium dialog.
 */
class PremiumCardClickListener(private val fragment: SettingsFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (PremiumBilling.isPremiumPurchased()) {
            Toast.makeText(fragment.requireContext(), R.string.you_already_purchased, Toast.LENGTH_LONG).show()
        } else {
            PremiumDialog().showIfNotShown(fragment.childFragmentManager)
        }
    }
}

/** Settings' Share button: shares the app's store link. */
class ShareAppClickListener(private val fragment: SettingsFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val context = fragment.requireContext()
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=${context.packageName}")
        try {
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.app_name)))
        } catch (e: ActivityNotFoundException) {
        }
    }
}

/**
 * Settings' Language button: the language screen is started through the fragment's
 * activityResultLauncher; "EXTRAS_RESULT" makes it return instead of going on to the intro.
 */
class LanguageClickListener(private val fragment: SettingsFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val intent = Intent(fragment.requireContext(), SelectLanguageActivity::class.java)
        intent.putExtra(SelectLanguageActivity.EXTRAS_RESULT, true)
        fragment.activityResultLauncher.launch(intent)
    }
}
