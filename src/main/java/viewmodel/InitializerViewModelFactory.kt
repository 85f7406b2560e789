/*
 * ViewModel factory that looks up the initializer registered for the requested class and runs it
 * with the creation extras. It throws IllegalArgumentException when no initializer matches.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class InitializerViewModelFactory(
    private vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras
    ): T {
        // Every matching initializer is run; the last match decides the result
        var viewModel: ViewModel? = null
        for (viewModelInitializer in initializers) {
            // Matches by exact class equality, so a request for a subclass does not use an
            // initializer registered for its parent.
            if (viewModelInitializer.clazz == modelClass) {
                viewModel = viewModelInitializer.initializer.invoke(extras) as? ViewModel
            }
        }
        return viewModel as T?
            ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }

    override fun <T : ViewModel> create(
        modelClass: Class<T>
    ): T {
        // Always throws, so this factory works only where the provider passes CreationExtras.
        throw UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.")
    }
}
