package app.config;

/**
 * Module of the application-wide data bindings (preference name, local data loaders); it carries
 * no state, the component only checks it is present.
 */
public final class ContextModule {
}
