/*
 * ViewModel for the background feature, with no state or behavior of its own.
 */
package app.background

import androidx.lifecycle.ViewModel

class BackgroundViewModel : ViewModel()
