package app.items

import app.model.Quote

/**
 * Subclassing fixes List<Quote> in the generic superclass, where reflection can read it.
 */
class ItemListType : na.a_2<List<Quote>>()
