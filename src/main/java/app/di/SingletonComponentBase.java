package app.di;

import app.builders.RetainedBuilder;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Set;

/**
 * Application-level component as the Hilt runtime sees it: the entry points it looks up on the
 * application (retained component builder, the fragment getContext() flag) map onto the methods
 * that AppComponentImpl implements.
 */
public abstract class SingletonComponentBase implements SingletonComponent, GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint {

  /** Injects the application; App has no injected fields. */
  public abstract void onCreate();

  /** Values of the multibinding that disables the fragment getContext() fix; empty = fix on. */
  public abstract Set<Boolean> emptySet();

  public abstract RetainedBuilder componentBuilder();

  @Override
  public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return componentBuilder();
  }

  @Override
  public final Set<Boolean> getDisableFragmentGetContextFix() {
    return emptySet();
  }
}
