/*
 * Turns a layout JSON document into a list of CollageItem objects. It reads the document from the
 * filesystem when a file exists at the given path, and from the app assets otherwise. Read errors
 * are printed and turned into an empty string, so a missing or unreadable source yields an empty
 * list rather than an exception. A single lenient Gson instance is built lazily on first parse.
 * Its runtime type adapters make each JSON object the concrete subtype named by its label.
 */
package app.collage.layout

import android.content.Context
import com.telvivo.grid.lineInfo.QueShotInfo
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jibase.utils.RuntimeTypeAdapterFactory
import area.CrossInfo as CrossLineInfo
import area.SlantCutInfo as CutAreaEqualDirectionPartLineInfo
import area.CutPartInfo as CutAreaEqualPartLineInfo
import area.CutGridInfo as CutAreaLineInfo
import area.LineInfo
import area.SlantLineInfo
import area.StraightLineInfo
import app.geometry.ImageCollageLayout
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.InputStreamReader

/**
 * Reads a layout JSON file from a file path or, if no such file exists, from assets
 * and returns a list of [CollageItem].
 */
class LayoutJsonLoader {
    /**
     * Built on the first loadLayouts call that has non-blank text, then reused by every later call
     * on this loader.
     */
    private val gson: Lazy<Gson> = lazy(GsonFactory)

    fun loadLayouts(context: Context, path: String): List<CollageItem> {
        // A real file wins over an asset with the same relative path; for example,
        // "json/collage_3.json" is looked up on disk first.
        val jsonStr = if (File(path).exists()) {
            readStream(FileInputStream(File(path)))
        } else {
            try {
                // Any failure opening the asset, such as a path found in neither place, is printed
                // and mapped to an empty string.
                readStream(context.assets.open(path))
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
        // Blank text, including the "" from a read failure, short-circuits to an empty list.
        // Malformed non-blank JSON is not caught here, so Gson's parse exception reaches the
        // caller.
        return if (jsonStr.isBlank()) {
            emptyList()
        } else gson.value.fromJson(jsonStr, LayoutListTypeToken().type)
    }

    private fun readStream(stream: InputStream): String {
        return try {
            // use closes the stream whether reading succeeds or throws; the whole stream is
            // decoded as UTF-8.
            stream.use {
                val bufferedReader = BufferedReader(InputStreamReader(it, Charsets.UTF_8))
                bufferedReader.readText()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Passed to lazy as its initializer, so invoke runs once per loader, when gson.value is first
     * read.
     */
    private object GsonFactory : () -> Gson {
        override fun invoke(): Gson = GsonBuilder().apply {
            setLenient()
            // Objects parsed as CollageItem carry their concrete type in an "itemType" field,
            // whose value selects one of the two labels registered here.
            registerTypeAdapterFactory(
                RuntimeTypeAdapterFactory(CollageItem::class.java, "itemType").apply {
                    registerSubtype(ImageCollageLayout.Info::class.java, "MaskLayout.Info")
                    registerSubtype(QueShotInfo::class.java, "QueShotInfo")
                }
            )
            // Fields declared as LineInfo are resolved the same way, with six registered labels
            // mapped to classes imported under aliases; no field name is passed to this factory.
            registerTypeAdapterFactory(
                RuntimeTypeAdapterFactory(LineInfo::class.java).apply {
                    registerSubtype(CrossLineInfo::class.java, "LineInfo.CrossLineInfo")
                    registerSubtype(CutAreaEqualDirectionPartLineInfo::class.java, "LineInfo.CutAreaEqualDirectionPartLineInfo")
                    registerSubtype(CutAreaLineInfo::class.java, "LineInfo.CutAreaLineInfo")
                    registerSubtype(SlantLineInfo::class.java, "LineInfo.SlantLineInfo")
                    registerSubtype(StraightLineInfo::class.java, "LineInfo.StraightLineInfo")
                    registerSubtype(CutAreaEqualPartLineInfo::class.java, "LineInfo.CutAreaEqualPartLineInfo")
                }
            )
        }.create()
    }
}
