package app.callbacks2

import java.io.File
import java.util.Comparator

// Orders files newest first.
class FileByDateComparator<T> : Comparator<T> {
    override fun compare(f1: T, f2: T): Int {
        // Arguments are swapped so a later lastModified sorts first. Elements that are not Files
        // throw ClassCastException.
        return java.lang.Long.compare((f2 as File).lastModified(), (f1 as File).lastModified())
    }
}
