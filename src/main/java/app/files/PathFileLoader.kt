package app.files

import app.tasks.PathFileSingle
import java.io.File
import ym.l_2

class PathFileLoader : FileLoader {
    override fun load(path: String): l_2<File?>? {
        // Each call wraps a new PathFileSingle built from the given path.
        return l_2.g(PathFileSingle(path))
    }
}
