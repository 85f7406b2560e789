/*
 * Applies a change to a photo project as an Rx Completable.
 */
package app.project

import app.model.PhotoProject

interface ItemTransformer {
    fun transform(photoProject: PhotoProject): io.reactivex.Completable
}
