package editor

/** Prints a failed drawing layout (the shared Rx error handler). */
typealias BrushErrorConsumer = errors.ErrorHandlers
