/*
 * Each Hilt entry-point getter is final and forwards to an abstract method, so the concrete
 * component supplies only builder() and singletonComponent().
 */
package app.di;

import app.builders.ActivityBuilder;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.lifecycle.RetainedLifecycle;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Retained-level component as the Hilt runtime sees it: the activity component builder and the
 * retained lifecycle (cleared with the activity's retained view model).
 */
public abstract class ActivityRetainedComponentBase implements ActivityRetainedComponent, GeneratedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

  public abstract RetainedLifecycle singletonComponent();

  public abstract ActivityBuilder builder();

  @Override
  public final ActivityComponentBuilder activityComponentBuilder() {
    // Compiles only because ActivityBuilder is a subtype of ActivityComponentBuilder, so the
    // builder goes back unchanged.
    return builder();
  }

  @Override
  public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    // The cast assumes singletonComponent() returns an ActivityRetainedLifecycle; any other
    // RetainedLifecycle throws ClassCastException here.
    return (ActivityRetainedLifecycle) singletonComponent();
  }
}
