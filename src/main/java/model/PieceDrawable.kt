package model

/** A new photo for the collage piece being edited, with the file it was decoded from. */
typealias PieceDrawable = app.collage.data.PieceData
