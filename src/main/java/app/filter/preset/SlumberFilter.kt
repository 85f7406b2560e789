package app.filter.preset

import android.content.Context
import android.graphics.BitmapFactory
import com.allelix.foto.collagemaker.R
import effect.LookupFilter

/**
 * Preset filter: Slumber
 * Lookup table used by the filter system.
 */
class SlumberFilter(context: Context) : LookupFilter() {
    /**
     * Decodes the lookup table once per instance, when it is constructed.
     */
    init {
        setBitmap(BitmapFactory.decodeResource(context.resources, R.drawable.lookup_map_slumber))
    }
}
