package pricing

/**
 * The frame list mapper's token: the instance the frame-pack mapping (MultiCaseHandler kind 1)
 * carries; it holds no state.
 */
class FrameMapper
