/*
 * Carries List<CollageItem> as a runtime Type for Gson's fromJson.
 */
package app.collage.layout

import com.google.gson.reflect.TypeToken as GenericType

class LayoutListTypeToken : GenericType<List<CollageItem>>()
