package editorstate

/** The background's edge mask state (its type is the masked edge). */
typealias MaskState = app.editor.effects.StateBackgroundMask

/** Which edge of the background the mask fades. */
typealias MaskImageType = app.editor.effects.Edge

/** The background's perspective tilt (vertical and horizontal angle). */
typealias PerspectiveState = app.editor.effects.StateBackgroundPerspective
