/*
 * Loads a file from a path as an RxJava Single.
 */
package app.files

import java.io.File
import io.reactivex.Single

interface FileLoader {
    fun load(path: String): Single<File?>?
}
