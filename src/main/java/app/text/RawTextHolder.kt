package app.text

import editstate.EditStateJson

/** Holds a list of items and a selected index, and parses raw text */
class RawTextHolder {
    val items: ArrayList<Any>   = ArrayList()
    val maxLength                   = 50
    /**
     * Starts at -1, below any valid index into items.
     */
    var selectedIndex               = -1

    fun parseRaw(raw: String): Any? =
        EditStateJson.deserializeState(raw)
}
