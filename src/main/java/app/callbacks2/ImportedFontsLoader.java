/*
 * Lists the files in the app's FontsImported folder as FileItem entries holding each file's
 * absolute path and last-modified time, and caches them in TemplateRepository.cachedTemplates. The
 * folder is read again only when the cache is empty or forceReload is set; otherwise the cached
 * entries are returned unchanged. The return value is the shared cache list itself, so holders of
 * it see later reloads.
 */
package app.callbacks2;

import android.content.Context;

import core.AppContextHolder;
import app.model.FileItem;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

public final class ImportedFontsLoader
  implements Callable
{

  public final boolean forceReload;

  public ImportedFontsLoader(boolean forceReload)
  {
    this.forceReload = forceReload;
  }

  @Override
  public final Object call()
  {
    boolean forceReload = this.forceReload;
    ArrayList fontFiles = TemplateRepository.cachedTemplates;
    if (fontFiles.isEmpty() || forceReload)
    {
      // Clearing before the re-read keeps entries for deleted files from staying in the list after
      // a forced reload.
      fontFiles.clear();

      Context context = AppContextHolder.context;
      if (context == null)
      {
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
      }
      File filesDir = context.getFilesDir();
      File folder = new File(filesDir, "FontsImported");
      if (!folder.exists())
      {
        // Creates the folder on first use; its result is not checked, and a null listing further
        // down counts as no files.
        folder.mkdirs();
      }

      File[] files = folder.listFiles();
      int index = 0;
      if (files != null)
      {
        if (files.length > 1)
        {
          FileByDateComparator comparator = new FileByDateComparator<>();
          if (files.length > 1)
          {
            // The order comes from FileByDateComparator, and arrays of zero or one file skip
            // sorting.
            Arrays.sort(files, comparator);
          }
        }
      }
      else
      {
        // listFiles returns null when the path is not a readable directory, and an empty array
        // lets the loop below run zero times.
        files = new File[0];
      }
      int length = files.length;
      ArrayList list = new ArrayList(length);

      int count = files.length;
      for (; index < count; index++)
      {
        File file = files[index];
        String absolutePath = file.getAbsolutePath();

        Intrinsics.checkNotNullExpressionValue(absolutePath, "it.absolutePath");
        long lastModified = file.lastModified();
        list.add(new FileItem(absolutePath, lastModified));
      }
      fontFiles.addAll(list);
    }
    return TemplateRepository.cachedTemplates;
  }
}
