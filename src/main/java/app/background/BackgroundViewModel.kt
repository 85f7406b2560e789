package app.background

import androidx.lifecycle.o0_2

/**
 * Adds no state or behaviour beyond its base class.
 */
class BackgroundViewModel : o0_2()
