package app.editor.callbacks;

import androidx.lifecycle.r0_2;

import app.dialog.base.BaseViewModel;
import app.dialog.base.ViewModelActivity;

import com.allelix.foto.collagemaker.R;

public abstract class EditorBaseActivity<VM extends BaseViewModel>
    extends ViewModelActivity<VM> implements cm.b_2 {
  /**
   * The volatile field plus the lock give double-checked creation, so concurrent f() calls build
   * only one component manager.
   */
  public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
  public final Object lock = new Object();
  /**
   * InitCallback reads and sets this so that refresh runs once per activity.
   */
  public boolean injected = false;

  public EditorBaseActivity() {
    super(R.layout.activity_editor, (Class<VM>) (Class) EditorViewModel.class);
    n(new InitCallback(this));
  }

  @Override
  public final Object f() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.a_2(this);
        }
      }
    }
    return componentManager.f();
  }

  @Override
  public final r0_2.b_2 i() {
    return am.a_2.a(this, super.i());
  }
}
