package editstate

import editor.state.StateWrapper
import java.util.concurrent.Callable

/**
 * An edit state saved with an older format [version] (StateRestoreLoader migrates it before it is
 * read back): the stored JSON [data] read into the current StateWrapper shape, which keeps every
 * field the current format still knows.
 */
class VersionedState(private val data: String, private val version: Int) : Callable<StateWrapper> {
    override fun call(): StateWrapper = EditStateJson.deserializeState(data)
}
