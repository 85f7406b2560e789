package gradientmodel

/** Errors of the gradient list load: printed, like every loader's (errors.ErrorHandlers). */
typealias GradientErrorHandler = errors.ErrorHandlers
