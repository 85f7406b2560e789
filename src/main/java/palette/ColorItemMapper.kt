package palette

/**
 * The member-less "$mapper" token that EventRouter's color-list case (kind 1 of apply) carries
 * along; it only has to be non-null.
 */
class ColorItemMapper
