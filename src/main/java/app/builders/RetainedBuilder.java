package app.builders;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/**
 * Builder of the app's retained-level component (AppComponentImpl.ComponentBuilder); the Hilt
 * runtime reaches it through ActivityRetainedComponentBuilder.
 */
public interface RetainedBuilder extends ActivityRetainedComponentBuilder {
}
