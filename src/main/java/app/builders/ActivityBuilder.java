package app.builders;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Builder of the app's activity-level component (AppComponentImpl.ActivityCBuilderImpl); the Hilt
 * runtime reaches it through ActivityComponentBuilder.
 */
public interface ActivityBuilder extends ActivityComponentBuilder {
}
