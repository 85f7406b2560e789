package callback

import android.view.View

/**
 * Click listener of a data binding: a click on the view goes to [handler] with the [id] the
 * binding gave this listener, so one handler serves every clickable view of the layout.
 */
class ClickListener(
    @JvmField val handler: ClickHandler,
    @JvmField val id: Int
) : View.OnClickListener {

    interface ClickHandler {
        fun onClick(id: Int, v: View)
    }

    override fun onClick(v: View) {
        handler.onClick(id, v)
    }
}
