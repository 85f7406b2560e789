/*
 * Lists share destinations, each with an icon, a display title and the package name of the app to
 * target. OTHER and MAIL hold an empty packageName instead of a real one.
 */
package app.collage.data

import androidx.annotation.DrawableRes
import com.allelix.foto.collagemaker.R

enum class ShareTarget(
    @DrawableRes
    val icon: Int,
    val title: String,
    val packageName: String
) {
    OTHER(
        icon = R.drawable.ic_share_other,
        title = "Other",
        packageName = ""
    ),
    INSTAGRAM(
        icon = R.drawable.ic_share_ins,
        title = "Instagram",
        packageName = "com.instagram.android"
    ),
    WHATSAPP(
        icon = R.drawable.ic_share_whatsapp,
        title = "Whatsapp",
        packageName = "com.whatsapp"
    ),
    FACEBOOK(
        icon = R.drawable.ic_share_fb,
        title = "Facebook",
        packageName = "com.facebook.katana"
    ),
    MESSENGER(
        icon = R.drawable.ic_share_messenger,
        title = "Messenger",
        packageName = "com.facebook.orca"
    ),
    TWITTER(
        icon = R.drawable.ic_share_twitter,
        title = "Twitter",
        packageName = "com.twitter.android"
    ),
    MAIL(
        icon = R.drawable.ic_share_mail,
        title = "Mail",
        packageName = ""
    )
}
