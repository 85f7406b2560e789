package fonts

/** The outcome of preparing a text style for a text: the transformed text and the seed used. */
class FontResult(@JvmField val text: String, @JvmField val seed: Long)
