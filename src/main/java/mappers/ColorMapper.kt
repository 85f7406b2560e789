package mappers

/**
 * The colour-list mapper captured by the colour mapping functions (ActionMapper's apply, kinds 1
 * and up: each ColorData becomes a VeldeNexColorItem). It carries no state; only its presence is
 * checked.
 */
class ColorMapper
