package feature

/** Prints a failed drawing layout (the shared Rx error handler). */
typealias BrushErrorHandler = errors.ErrorHandlers
