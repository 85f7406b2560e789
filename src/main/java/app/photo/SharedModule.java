package app.photo;

/**
 * Module of the shared repositories (drafts, colours, gradients, patterns, stickers, fonts); it
 * carries no state, the component only checks it is present.
 */
public final class SharedModule {
}
