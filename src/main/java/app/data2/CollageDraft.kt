package app.data2

import app.collage.data.UriItem

/** A picked gallery image of the draft (DraftStore's items and selection). */
typealias CollageDraft = UriItem
