/*
 * Accepts a list of picked images and ignores it.
 */
package blur

import app.adapter.click.PickedGalleryItem

object EmptyListConsumer : (List<PickedGalleryItem>) -> Unit{
    override fun invoke(it: List<PickedGalleryItem>) {
        // do nothing
    }
}
