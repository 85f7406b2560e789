package neonfeature

import app.dialog.base.OneShotLiveData
import app.listmodel.ListViewModel

/**
 * The neon panel's state: the colour items (loaded into [items] by the list consumer) and the
 * glow radius slider's position.
 */
class NeonViewModel : ListViewModel() {

    /** The colour items: the same live data as [items]. */
    val colors: OneShotLiveData<List<Any>>
        get() = items

    /** The glow radius slider's position (the layout's binding reads it as a field). */
    @JvmField
    val radiusLive: OneShotLiveData<Int> = OneShotLiveData()

    val radius: OneShotLiveData<Int>
        get() = radiusLive
}
