/*
 * Base activity for the editor that fixes the layout to activity_editor and the view model class
 * to EditorViewModel. The constructor registers an InitCallback, which on context availability
 * asks generatedComponent() for the component. That call creates the ActivityComponentManager on
 * first use. The default view model factory is wrapped by Hilt's activity factory so view models
 * can be built through the component.
 */
package app.editor.callbacks;

import androidx.lifecycle.ViewModelProvider;

import app.dialog.base.BaseViewModel;
import app.dialog.base.ViewModelActivity;

import com.allelix.foto.collagemaker.R;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class EditorBaseActivity<VM extends BaseViewModel>
    extends ViewModelActivity<VM> implements GeneratedComponentManagerHolder {
  /**
   * The volatile field plus the lock give double-checked creation, so concurrent generatedComponent() calls build
   * only one component manager.
   */
  public volatile ActivityComponentManager componentManager;
  public final Object lock = new Object();
  /**
   * Read and set by InitCallback so the component's refresh runs at most once per activity
   * instance.
   */
  public boolean injected = false;

  public EditorBaseActivity() {
    // The double cast through raw Class lets EditorViewModel.class pass as Class<VM>, so every
    // subclass gets EditorViewModel whatever VM it declares.
    super(R.layout.activity_editor, (Class<VM>) (Class) EditorViewModel.class);
    // InitCallback needs this activity to reach generatedComponent() once a context exists.
    addOnContextAvailableListener(new InitCallback(this));
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
