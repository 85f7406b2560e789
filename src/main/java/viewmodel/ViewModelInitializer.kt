/*
 * Pairs a ViewModel class with the function that builds it from CreationExtras; the factory
 * matches on clazz.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import function.Function1

class ViewModelInitializer<T : ViewModel>(
    val clazz: Class<T>,
    val initializer: Function1<CreationExtras, T>
)
