package app.modules;

/**
 * Module of the unlock and font managers built on the preference store; it carries no state, the
 * component only checks it is present.
 */
public final class PreferencesModule {
}
