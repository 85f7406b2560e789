package ji.data.helper.font

/**
 * Used for errors when downloading fonts.
 */
class FontDownloadException : Exception()
