/*
 * Sends an item picked in an ExpandItemsDialog to the same unlock request as a row click, building
 * its URL the same way.
 */
package app.decor.lock

import app.collage.item.ExpandDecorationItem
import app.collage.sizepicker.ExpandItemsDialog
import util.UrlUtils

internal class UnlockResultListener(
    private val fragment: DecoratorItemsFragment,
) : ExpandItemsDialog.ItemSelectedCallback<Any> {

    //region ItemSelectedCallback

    override fun onItemSelected(t: Any) {

        // Any other argument type throws ClassCastException here.
        val item = t as ExpandDecorationItem.DecorationData

        val url = item.data.run { UrlUtils.join("http://cdn.example:1113/", path, data) }

        fragment.requestUnlock(item.unLockType, url)
    }

    //endregion
}
