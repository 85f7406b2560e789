package app.builders;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Builder of the app's fragment-level component (AppComponentImpl.FragmentCImplHolder); the Hilt
 * runtime reaches it through FragmentComponentBuilder.
 */
public interface FragmentBuilder extends FragmentComponentBuilder {
}
