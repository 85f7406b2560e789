/*
 * Restores editor data synchronously, chosen by kind. Kind 0 builds a color list led by none and
 * pick entries. Kind 1 returns the shared TemplateRepository.cachedPacks list, loaded once from
 * its service. Any other kind returns the saved edit state: it first converts old saved data to
 * version 1, tracked through the saveStateVersion preference, then reads the edit file, and throws
 * when no state can be read.
 */
package app.callbacks2;

import app.collage.item.VeldeNexNoneItem3;
import app.collage.item.VeldeNexPickItem3;
import app.util.AppUtils;
import editor.state.StateWrapper;
import editstate.EditStateJson;
import editstate.EditStateStore;
import editstate.VersionedState;
import app.fonts.FontListLoader;
import app.mapping.Preconditions;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Callable;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.maybe.MaybeFromCallable;

public final class StateRestoreLoader implements Callable {
    public static final StateRestoreLoader COLORS_AND_PALETTES = new StateRestoreLoader(0);
    public static final StateRestoreLoader FONTS = new StateRestoreLoader(1);
    public static final StateRestoreLoader SAVED_STATE = new StateRestoreLoader(2);

    /**
     * Preference key that holds the format version of the saved edit state, stored as text; -1
     * stands for no recorded version.
     */
    private static final String PREF_SAVE_STATE_VERSION = "saveStateVersion";

    public final int kind;

    public StateRestoreLoader(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object call() throws Exception {
        int kind = this.kind;
        // version is the format assumed for data that needs migrating and stays 1 when no version
        // was recorded; currentVersion is the value written back afterwards.
        int version = 1;
        Integer currentVersion = 1;
        switch (kind) {
            case 0: {
                Preconditions mapper = new Preconditions();
                ArrayList list = new ArrayList<>();
                // The list order is fixed: VeldeNexNoneItem3, VeldeNexPickItem3, then the colors
                // mapped by ColorDataItemsMapper; blockingGet rethrows any loader error.
                list.add(VeldeNexNoneItem3.INSTANCE);
                list.add(VeldeNexPickItem3.INSTANCE);
                EditorDataLoader loader = EditorDataLoader.RESOURCE_COLORS;
                SingleFromCallable single = new SingleFromCallable<>(loader);
                ColorDataItemsMapper mapping = new ColorDataItemsMapper(mapper);
                Object colors = new SingleMap<>(single, mapping).blockingGet();
                list.addAll((Collection) colors);
                return list;
            }
            case 1: {
                ArrayList templates = TemplateRepository.cachedPacks;
                // cachedPacks is filled from the service only while empty, and the shared list
                // itself is returned.
                if (templates.isEmpty()) {
                    Object data = ((FontListLoader) TemplateRepository.service.getValue()).getData().blockingGet();
                    templates.addAll((Collection) data);
                }
                return templates;
            }
            default: {
                EditStateStore store = EditStateStore.instance;
                // A missing preference gives "-1", and a non-numeric string also maps to -1
                // because toIntOrNull returns null.
                String storedValue = AppUtils.getEditorPreferences().getString(PREF_SAVE_STATE_VERSION, String.valueOf(-1));
                Integer parsedVersion;
                int storedVersion;
                if (storedValue != null && (parsedVersion = StringsKt.toIntOrNull(storedValue)) != null) {
                    storedVersion = parsedVersion;
                } else {
                    storedVersion = -1;
                }
                // The edit file is read before the migration decision, because an empty file with
                // no recorded version leaves nothing to migrate.
                String data = EditStateJson.INSTANCE.readFileText(store.getEditFile());
                migration: {
                    if (storedVersion != -1) {
                        // A state saved with version 1 needs no migration.
                        if (storedVersion == 1) {
                            break migration;
                        }
                        // Any other recorded version, such as 0 or 2, is passed to VersionedState
                        // as the format the data starts from.
                        version = storedVersion;
                    } else if (data.length() == 0) {
                        // Nothing saved yet: only record the version.
                        AppUtils.putPreference(PREF_SAVE_STATE_VERSION, currentVersion);
                        break migration;
                    }
                    // Reached with a recorded version other than 1, or with no recorded version
                    // and a non-empty file, which is then treated as version 1; blockingGet
                    // returns the callable's result, or null when the Maybe completes empty, and
                    // that result is saved through the store before the version is set to 1.
                    VersionedState versionedState = new VersionedState(data, version);
                    store.save((StateWrapper) new MaybeFromCallable<>(versionedState).blockingGet());
                    AppUtils.putPreference(PREF_SAVE_STATE_VERSION, currentVersion);
                }
                // The file is read again after any migration, so the returned state reflects what
                // was just saved; a null result ends the call with an exception that reaches the
                // subscriber.
                StateWrapper stateWrapper = EditStateJson.INSTANCE.readState(store.getEditFile());
                if (stateWrapper == null) {
                    throw new Exception("No data to restore !!!");
                }
                return stateWrapper;
            }
        }
    }
}
