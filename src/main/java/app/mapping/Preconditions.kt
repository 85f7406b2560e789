package app.mapping

/**
 * The owner of the list-item mapping functions (colour, gradient and asset items): an instance is
 * created per load and handed to those functions as their `$mapper`. It holds no state.
 */
class Preconditions
