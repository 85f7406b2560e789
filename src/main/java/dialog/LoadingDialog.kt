/*
 * Full-screen dialog with a transparent window that shows layoutId's layout when it is non-null,
 * and ad_load_dialog otherwise.
 */
package dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import com.allelix.foto.collagemaker.R
import androidx.appcompat.app.AppCompatDialog

/**
 * This class represents a loading dialog.
 */
class LoadingDialog(context: Context) : AppCompatDialog(context, R.style.ThemeFullScreenDialog) {

    val layoutId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(layoutId ?: R.layout.ad_load_dialog)
        // Back presses and outside taps do not close it, so the owner must dismiss it.
        setCancelable(false)
    }

}
