package app.modules;

/**
 * Module of the use cases scoped to a view model component (temp files, blur, collage pieces); it
 * carries no state, the component only checks it is present.
 */
public final class ActivityRetainedModule {
}
