package app.modules;

/**
 * Module of the preference store binding (sharePref); it carries no state, the component only
 * checks it is present.
 */
public final class DatabaseModule {
}
