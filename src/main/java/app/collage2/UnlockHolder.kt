/*
 * Holds one StickerUnlocker, exposed through the read-only unlocker property.
 */
package app.collage2

class UnlockHolder(val unlocker: StickerUnlocker)
