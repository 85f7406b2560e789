package transition

import android.net.Uri
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance

class ResultTransitionViewModel : ViewModel() {
    /**
     * Held in the ViewModel so pending events outlive configuration changes of the owner.
     */
    val internalEvents = MutableSharedFlow<Any>(
        1,
        1,
        BufferOverflow.SUSPEND
    )

    /** The result screens' events; the last one is replayed to a screen that starts collecting. */
    val events = Events(internalEvents)

    /** The saved image's uri as a list, empty before one is published (its first is previewed). */
    val resultUris: StateFlow<List<Uri>>
        get() = MutableStateFlow(listOfNotNull(events.savedUri))

    /** Asks the result screen to show (true) or leave (false) the full-size preview. */
    fun setDetailView(show: Boolean) {
        internalEvents.tryEmit(ResultTransitionEvents.ShowDetailView(show))
    }

    class Events(private val source: MutableSharedFlow<Any>) : Flow<ResultTransitionEvents> {
        /** The saved image, kept so every new collector is told it first. */
        private var image: ResultTransitionEvents.SendShowSaveImage? = null

        /** The uri of the saved image published last, null before any. */
        val savedUri: Uri?
            get() = image?.uri

        /** Publishes the saved image to show. */
        fun update(uri: Uri?) {
            val event = ResultTransitionEvents.SendShowSaveImage(uri)
            image = event
            source.tryEmit(event)
        }

        override suspend fun collect(collector: FlowCollector<ResultTransitionEvents>) {
            image?.let { collector.emit(it) }
            source.filterIsInstance<ResultTransitionEvents>().collect(collector)
        }
    }

    sealed class ResultTransitionEvents {
        /** The saved image, null when the screen was opened without one. */
        data class SendShowSaveImage(val uri: Uri?) : ResultTransitionEvents()

        data class ShowDetailView(val show: Boolean) : ResultTransitionEvents()
    }
}
