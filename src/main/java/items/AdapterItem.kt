package items

/** An item of the editor's panel lists (the border colours among them). */
typealias AdapterItem = app.collage.item.BaseItem
