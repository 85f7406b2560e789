/*
 * Action whose run() does one of two jobs chosen by mode, and target must have the matching type.
 * Mode 0 treats target as a font file path and deletes that file if it exists. Any other mode
 * treats target as a TextTemplateStyleFragment and sets its view model's isLoading to false. A
 * target of the wrong type fails with a ClassCastException when run() is called.
 */
package app.callbacks2;

import app.dialog.base.ViewModelFragment;
import app.ui.texttemplate.TextTemplateStyleViewModel;

import com.albevio.piceditor.photoeffect.ui.editor.feature.template.style.TextTemplateStyleFragment;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class TaskRunnable
  implements Action
{

  public final int mode;
  public final Object target;

  public TaskRunnable(Object target, int mode)
  {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public final void run()
  {
    switch (this.mode)
    {
      case 0:
      {
        String fontFilePath = (String)this.target;
        Intrinsics.checkNotNullParameter(fontFilePath, "$fontFilePath");
        File file = new File(fontFilePath);
        if (file.exists())
        {
          // The boolean result of delete is not checked, so run() completes whether or not the
          // file was removed.
          file.delete();
        }
        return;
      }
      default:
      {
        ViewModelFragment fragment = (TextTemplateStyleFragment)this.target;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ((TextTemplateStyleViewModel)fragment.getViewModel()).isLoading.setValue(Boolean.FALSE);
        return;
      }
    }
  }
}
