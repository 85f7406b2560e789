package app.gradient

import kotlinx.coroutines.flow.StateFlow

/** The flow's present value (GradientListUpdater reads the selected background with it). */
fun <T> StateFlow<T>.current(): T = value
