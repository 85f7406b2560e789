package app.settings.listeners

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import app.photo.AppUtils
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.settings.FeedbackDialog

/**
 * The feedback dialog's send button (case 7 of app.click.listener.ActionClickListener). Empty or
 * whitespace-only text shows a toast and keeps the dialog open. Otherwise a mail app is asked to
 * send the text to the support address, and the dialog closes whether or not one could be started.
 */
class FeedbackSendClickListener(private val dialog: FeedbackDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        val text = dialog.findCachedView<AppCompatEditText>(R.id.editName)?.text.toString()
        if (text.isBlank()) {
            Toast.makeText(dialog.requireContext(), R.string.error_sent_empty, Toast.LENGTH_LONG).show()
            return
        }
        val context = dialog.requireContext()
        val subject = dialog.getString(R.string.support_subject)
        val email = dialog.getString(R.string.support_email)
        // Any failure to start the mail activity, such as no app handling mailto, shows a toast.
        try {
            val intent = Intent(Intent.ACTION_SENDTO)
            // The support address is appended unencoded after "mailto:".
            intent.data = Uri.parse("mailto:$email")
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
            intent.putExtra(Intent.EXTRA_TEXT, text)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            AppUtils.showToast(context, context.getString(R.string.error_sent))
        }
        // The sheet is a dialog on the settings' child fragment manager, not a nav destination.
        dialog.dismiss()
    }
}
