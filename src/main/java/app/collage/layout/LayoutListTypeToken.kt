package app.collage.layout

import collagemodel.CollageItem
import typecapture.GenericType

/**
 * A subclass keeps List<CollageItem> as a type argument of its supertype. A plain class literal
 * would lose it to erasure.
 */
class LayoutListTypeToken : GenericType<List<CollageItem>>()
