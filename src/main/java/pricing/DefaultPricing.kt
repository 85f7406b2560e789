package pricing

/**
 * The default pricing token handed out by EmojiLoader kind 0; it carries no state.
 */
class DefaultPricing
