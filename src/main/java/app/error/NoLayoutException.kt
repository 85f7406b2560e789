package app.error

/** No collage layout could be found or built for the chosen photos. */
open class NoLayoutException(message: String = "No layout for this collage") : Exception(message)
