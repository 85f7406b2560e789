package app.editor.callbacks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;


public final class InitCallback implements OnContextAvailableListener {
  public final EditorBaseActivity owner;

  public InitCallback(EditorBaseActivity owner) {
    this.owner = owner;
  }

  /**
   * Once injected is set, later calls do nothing.
   */
  @Override
  public final void onContextAvailable(Context context) {
    EditorBaseActivity owner = this.owner;
    // Inject the activity only once.
    if (!owner.injected) {
      owner.injected = true;
      // The object from generatedComponent() must implement Refreshable, or this cast throws.
      Refreshable refreshable = (Refreshable) owner.generatedComponent();
      refreshable.refresh();
    }
  }
}
