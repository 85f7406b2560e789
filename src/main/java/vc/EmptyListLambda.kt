/*
 * A list callback that ignores its input, for callers that need one.
 */
package vc

import app.adapter.click.PickedGalleryItem

object EmptyListLambda : (List<PickedGalleryItem>) -> Unit {

    override fun invoke(it: List<PickedGalleryItem>) {
        // Do nothing
    }
}
