package app.editor.callbacks;

import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity;

public final class InitCallback implements b.b_2 {
  public final EditorBaseActivity owner;

  public InitCallback(EditorBaseActivity owner) {
    this.owner = owner;
  }

  /**
   * Once injected is set, later calls do nothing.
   */
  @Override
  public final void a() {
    EditorBaseActivity owner = this.owner;
    // Inject the activity only once.
    if (!owner.injected) {
      owner.injected = true;
      // The object from f() must implement Refreshable, or this cast throws.
      Refreshable refreshable = (Refreshable) owner.f();
      EditorActivity activity = (EditorActivity) owner;
      refreshable.refresh();
    }
  }
}
