/*
 * Export formats, each with a display label, a file extension and a MIME type.
 */
package app.model2

enum class ExportFormat(val label: String, val extension: String, val mimeType: String) {
    PNG("PNG", "png", "image/png"),
    JPEG("JPEG", "jpg", "image/jpeg")
}
