package app.overlay

/**
 * The mapper token the filter list mappers (BackgroundImageMapper, BackgroundItemMapper) carry; it
 * has no state or behaviour of its own.
 */
class ItemMapper
