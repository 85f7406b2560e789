/*
 * Maps language ids 1 to 11 to display names, locale codes and drawable icons, and builds Locale
 * objects from codes. It also acts as an RxJava Function that strips null sticker packs from a
 * list. Any id outside the table makes the when yield null, so the trailing !! throws
 * NullPointerException.
 */
package app.locale2

import app.model.StickerPack
import io.reactivex.functions.Function
import com.allelix.foto.collagemaker.R
import java.util.Locale

object LanguageHelper : Function<List<StickerPack?>, List<StickerPack>> {

    /**
     * Yields 1 through 11, the only ids the lookup functions accept.
     */
    fun languageIds(): IntArray = IntArray(11) { it + 1 }

    fun languageName(id: Int): String = when (id) {
        in 1..1 -> "English"
        in 2..2 -> "Spanish"
        in 3..3 -> "France"
        in 4..4 -> "हिंदी"
        in 5..5 -> "Indonesian"
        in 6..6 -> "Italy"
        in 7..7 -> "Japan"
        in 8..8 -> "Korea"
        in 9..9 -> "Melayu"
        in 10..10 -> "Portuguese"
        in 11..11 -> "Tiếng việt"
        else -> null
    }!!

    fun languageCode(id: Int): String = when (id) {
        in 1..1 -> "en"
        in 2..2 -> "es"
        in 3..3 -> "fr"
        in 4..4 -> "hi"
        in 5..5 -> "id"
        in 6..6 -> "it"
        in 7..7 -> "ja"
        in 8..8 -> "ko"
        in 9..9 -> "ms"
        in 10..10 -> "pt"
        in 11..11 -> "vi"
        else -> null
    }!!

    fun languageIcon(id: Int): Int = when (id) {
        in 1..1 -> R.drawable.lang_english
        in 2..2 -> R.drawable.lang_spainsh
        in 3..3 -> R.drawable.lang_france
        in 4..4 -> R.drawable.lang_hindi
        in 5..5 -> R.drawable.lang_indonesia
        in 6..6 -> R.drawable.lang_italy
        in 7..7 -> R.drawable.lang_japan
        in 8..8 -> R.drawable.lang_korean
        in 9..9 -> R.drawable.lang_malay
        in 10..10 -> R.drawable.lang_portugues
        in 11..11 -> R.drawable.lang_vietnamese
        else -> null
    }!!

    /**
     * Builds the locale of a language code; "xx_YY" gives language and country.
     */
    @JvmStatic
    fun localeOf(code: String): Locale {
        // For example "en_US" splits into language "en" and country "US"; parts after the second
        // are ignored.
        return if (code.contains("_")) {
            val lArray = code.split("_")
            Locale(lArray[0], lArray[1])
        } else Locale(code)
    }

    fun localeOf(id: Int): Locale {
        // No code returned by languageCode contains an underscore, so every valid id takes the
        // single-argument Locale branch.
        return if (languageCode(id).contains("_")) {
            val lArray = languageCode(id).split("_")
            Locale(lArray[0], lArray[1])
        } else Locale(languageCode(id))
    }

    /**
     * Only ids 1 and 2 map to a value; any other id throws.
     */
    fun pairIndex(id: Int): Int = when (id) {
        in 1..1 -> 1
        in 2..2 -> 2
        else -> null
    }!!

    fun jsonTokenName(index: Int): String = when (index) {
        1 -> "BEGIN_ARRAY"
        2 -> "END_ARRAY"
        3 -> "BEGIN_OBJECT"
        4 -> "END_OBJECT"
        5 -> "NAME"
        6 -> "STRING"
        7 -> "NUMBER"
        8 -> "BOOLEAN"
        9 -> "NULL"
        10 -> "END_DOCUMENT"
        else -> "null"
    }

    override fun apply(list: List<StickerPack?>): List<StickerPack> {
        val listNotNull = list.filterNotNull()
        // An empty input or one holding only nulls throws, which an RxJava map stage passes on as
        // an error instead of an empty list.
        if (listNotNull.isEmpty()) throw NullPointerException("StickerPack is empty!")
        return listNotNull
    }
}
