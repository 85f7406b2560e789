package neonbrush

import androidx.lifecycle.MutableLiveData
import app.collage.item.BaseItem
import editor.brush.BrushViewModel

/**
 * State of the neon brush panel: the size and blur slider positions (0..100) and the colour
 * items.
 */
class NeonBrushViewModel : BrushViewModel() {
    @JvmField
    val sizeLive = MutableLiveData<Int>()

    @JvmField
    val blurLive = MutableLiveData<Int>()

    val colors = MutableLiveData<List<BaseItem>>()

    fun setBrushSizeProgress(progress: Int) {
        sizeLive.value = progress
    }
}
