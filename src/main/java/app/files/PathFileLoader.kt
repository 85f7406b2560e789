/*
 * Loading is deferred: the PathFileSingle callable runs only on subscription.
 */
package app.files

import app.tasks.PathFileSingle
import java.io.File
import io.reactivex.Single

class PathFileLoader : FileLoader {
    override fun load(path: String): Single<File?>? {
        return Single.fromCallable(PathFileSingle(path))
    }
}
