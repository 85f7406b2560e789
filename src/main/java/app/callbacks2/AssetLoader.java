package app.callbacks2;

import android.content.Context;

import app.model.AssetItem;
import core.AppContextHolder;
import editstate.EditStateStore;
import app.mapping.Preconditions;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import mapping.GradientColorMapping;
import app.io.FileHandle;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Callable;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleMap;

/**
 * The result type depends on kind: a list of items for kinds 0 to 2, otherwise the Boolean
 * returned by the last deletion.
 */
public final class AssetLoader implements Callable {
    public static final AssetLoader DRAFT_CLEANUP = new AssetLoader(0);
    public static final AssetLoader GRADIENTS = new AssetLoader(1);
    public static final AssetLoader BRUSH_IMAGES = new AssetLoader(2);
    public static final AssetLoader CLEAR_FILES = new AssetLoader(3);
    /**
     * Selects the branch in call(); every value other than 0, 1 and 2 runs the file-deletion
     * branch, which is how CLEAR_FILES (3) reaches it.
     */
    public final int kind;

    public AssetLoader(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object call() throws Exception {
        switch (kind) {
            case 0: {
                // One mapper instance is shared by both mappings below, which receive it together
                // with the distinct flags 0 and 1.
                Preconditions mapper = new Preconditions();
                ArrayList list = new ArrayList<>();
                LiveContentCache repository = LiveContentCache.INSTANCE;
                Single images = repository.getGradients();
                GradientImageMapping imageMapping = new GradientImageMapping(mapper, 0);
                // blockingGet waits for the source on the current thread and rethrows its error,
                // so a failing source fails this call; the mapped image items come first in the
                // returned list and the color items after them.
                Object imageItems = new SingleMap<>(images, imageMapping).blockingGet();
                list.addAll((Collection) imageItems);
                Single colors = repository.getFilters();
                GradientColorMapping colorMapping = new GradientColorMapping(mapper, 1);
                Object colorItems = new SingleMap<>(colors, colorMapping).blockingGet();
                list.addAll((Collection) colorItems);
                return list;
            }
            case 1: {
                // This list is shared and is filled only while empty, so the asset folder is read
                // once and later calls return the same instance; a folder that lists nothing
                // leaves it empty, and it is read again on the next call.
                ArrayList pending = LiveContentCache.pendingContents;
                if (pending.isEmpty()) {
                    Context context = AppContextHolder.context;
                    // AssetManager.list may return null; that case is handled as an empty folder.
                    String[] files = context.getAssets().list("gradients");
                    Iterable names;
                    if (files != null) {
                        names = ArraysKt.toList(files);
                    } else {
                        names = CollectionsKt.emptyList();
                    }
                    // names is always a List here, so the capacity is its size; the 10 applies
                    // only to iterables that are not collections.
                    int capacity = CollectionsKt.collectionSizeOrDefault(names, 10);
                    ArrayList items = new ArrayList<>(capacity);
                    for (String name : (Iterable<String>) names) {
                        String path = "file:///android_asset/gradients/" + name;
                        items.add(new AssetItem(path));
                    }
                    pending.addAll(items);
                }
                // Returns the shared list itself, not a copy, so a caller that modifies it also
                // changes the cache.
                return LiveContentCache.pendingContents;
            }
            case 2: {
                // Unlike kind 1, nothing is cached: each call lists brush/image again and returns
                // a new list.
                Context context = AppContextHolder.context;
                String[] files = context.getAssets().list("brush/image");
                Iterable names;
                if (files != null) {
                    names = ArraysKt.toList(files);
                } else {
                    names = CollectionsKt.emptyList();
                }
                int capacity = CollectionsKt.collectionSizeOrDefault(names, 10);
                ArrayList items = new ArrayList<>(capacity);
                for (String name : (Iterable<String>) names) {
                    String path = "file:///android_asset/brush/image/" + name;
                    items.add(new AssetItem(path));
                }
                return items;
            }
            default: {
                // The edit store's state file and template file are removed first, each only if it
                // exists.
                FileHandle handle = (FileHandle) EditStateStore.editStoreLazy.getValue();
                if (handle.storeFile.exists()) {
                    FilesKt.deleteRecursively(handle.storeFile);
                }
                if (handle.getTemplateFile().exists()) {
                    FilesKt.deleteRecursively(handle.getTemplateFile());
                }
                Context context = AppContextHolder.context;
                File filesDir = context.getFilesDir();
                File currentEditing = new File(filesDir, "CurrentEditing");
                // The directory is created when absent and then deleted, so CurrentEditing is gone
                // after this step whichever way it started.
                if (!currentEditing.exists()) {
                    currentEditing.mkdirs();
                }
                // The results of these deletions are discarded; only the result of deleting Draft
                // Image is returned.
                FilesKt.deleteRecursively(currentEditing);
                Context backgroundContext = AppContextHolder.context;
                File backgroundFilesDir = backgroundContext.getFilesDir();
                FilesKt.deleteRecursively(new File(backgroundFilesDir, "temp_background_for_edit"));
                Context draftContext = AppContextHolder.context;
                File draftFilesDir = draftContext.getFilesDir();
                return FilesKt.deleteRecursively(new File(draftFilesDir, "Draft Image"));
            }
        }
    }
}
