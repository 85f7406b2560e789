package app.photo;

/**
 * Module of the app-wide services (screen size, ad type resolvers, file uris, premium dialog); it
 * carries no state, the component only checks it is present.
 */
public final class AppModule {
}
