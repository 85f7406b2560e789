package app.core

import com.google.gson.Gson
import java.io.File
import java.lang.reflect.Type

/**
 * A JSON file: [read] parses it as [Type], [write] replaces it.
 */
class FileHandle(val file: File) {
    private val gson = Gson()

    fun <T> read(type: Type): T = gson.fromJson(file.readText(), type)

    fun write(value: Any?) {
        file.parentFile?.mkdirs()
        file.writeText(gson.toJson(value))
    }

    /** Has [writer] write the file (a cache's JsonFileWriter; StateUpdateConsumer kind 1). */
    fun submit(writer: (File) -> Any?) {
        file.parentFile?.mkdirs()
        writer(file)
    }
}
