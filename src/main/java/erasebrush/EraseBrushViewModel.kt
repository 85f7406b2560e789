package erasebrush

import editor.brush.BrushViewModel

/**
 * State of the eraser panel: only the size slider of [BrushViewModel].
 */
class EraseBrushViewModel : BrushViewModel()
