package app.files

import java.io.File
import ym.l_2

interface FileLoader {
    /**
     * Both the wrapper and the File it carries may be null.
     */
    fun load(path: String): l_2<File?>?
}
