package callbacks

import app.callbacks2.ServiceHolder
import app.model.FramePack
import java.util.concurrent.Callable

/** Sources read off the main thread by the editor's background screens. */
object SourceCallables {

    /** The frame packs listed in the bundled json/frames.json. */
    @JvmField
    val FRAME_SOURCE: Callable<List<FramePack>> = Callable { ServiceHolder.service.value.getData().blockingGet() }
}
