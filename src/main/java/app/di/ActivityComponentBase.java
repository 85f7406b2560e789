package app.di;

import app.builders.FragmentBuilder;
import app.editor.callbacks.Refreshable;
import app.permission.PermissionEntryPoint;
import app.textedit.EditCallback;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Activity-level component as the Hilt runtime and the base activities see it: the view model
 * factory, the fragment component builder and the per-activity inject calls (IntroActivity's is on
 * AppComponentImpl.ActivityCImpl, so this base does not depend on the intro screen).
 */
public abstract class ActivityComponentBase implements ActivityComponent, GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    PermissionEntryPoint, EditCallback, Refreshable {

  public abstract void injectMainActivity();

  public abstract void injectCollageActivity();

  public abstract void injectFreeStyleActivity();

  public abstract void injectPipActivity();

  public abstract void injectSplashActivity();

  public abstract void injectLanguageActivity();

  @Override
  public abstract FragmentBuilder fragmentComponentBuilder();

  /** PermissionActivity: no injected fields. */
  @Override
  public void inject() {}

  /** EditTextActivity: no injected fields. */
  @Override
  public void onInjected() {}

  /** EditorActivity: no injected fields. */
  @Override
  public void refresh() {}
}
