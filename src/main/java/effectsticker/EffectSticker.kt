package effectsticker

/** A sticker that carries an image effect; selecting one opens the effect tools. */
interface EffectSticker
