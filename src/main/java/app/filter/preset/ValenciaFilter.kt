package app.filter.preset

import android.content.Context
import android.graphics.BitmapFactory
import com.allelix.foto.collagemaker.R
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter

/**
 * Preset filter: Valencia
 * Lookup table used by the filter system.
 */
class ValenciaFilter(context: Context) : GPUImageLookupFilter() {
    /**
     * Decodes the lookup table once per instance, when it is constructed.
     */
    init {
        setBitmap(BitmapFactory.decodeResource(context.resources, R.drawable.lookup_map_valencia))
    }
}
