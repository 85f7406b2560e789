package app.dialog.base

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {

    private val disposables = an.a_2()

    fun addDisposable(disposable: an.b_2) {
        disposables.a(disposable)
    }

    /**
     * Clearing the view model calls e on the disposables container.
     */
    override fun onCleared() {
        disposables.e()
    }
}
