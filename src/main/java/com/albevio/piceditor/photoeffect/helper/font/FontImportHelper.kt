package com.albevio.piceditor.photoeffect.helper.font

import java.io.File

/**
 * Checks a font file the user imported: only TrueType/OpenType files are taken; any other file is
 * deleted and fails with [FontExtensionNotMatchException] (ResultConsumer2 shows "not a font").
 */
object FontImportHelper {

    /** The font file extensions an import accepts. */
    @JvmField
    val FONT_EXTENSIONS = listOf("ttf", "otf")

    /** Returns [file] when it is a font file; otherwise deletes it and throws. */
    @JvmStatic
    fun checkFontFile(file: File): File {
        if (file.extension.lowercase() !in FONT_EXTENSIONS) {
            file.delete()
            throw FontExtensionNotMatchException(file.name)
        }
        return file
    }

    /** The picked file is not a font (its extension is not one of [FONT_EXTENSIONS]). */
    class FontExtensionNotMatchException(fileName: String) :
        IllegalArgumentException("Not a font file: $fileName")
}
