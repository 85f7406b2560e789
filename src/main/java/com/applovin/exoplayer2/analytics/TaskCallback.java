package com.applovin.exoplayer2.analytics;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.MenuItem;

import androidx.activity.ContextUtils;
import androidx.appcompat.widget.Toolbar;

import actions.GoHomeAction;
import app.adapter.flex.ItemAdapter;
import adjust.AdjustFilterViewModel;
import core.AppContextHolder;
import belvora.BelvoRaViewModel;
import app.cache.FileCachedSource;
import configstore.ConfigCacheClient;
import configstore.ConfigContainer;
import configstore.ConfigStorageClient;
import crashutils.TaskUtils;
import app.data.JsonParser;
import app.data.UnlockChecker;
import app.decor.lock.DecoratorViewModel;
import app.collage.sizepicker.ExpandItemsDialog;
import app.editor.effects.Background;
import app.editor.gradient.GradientViewModel;
import alnoza.AlnoZaViewModel;
import listitems.DecorationListItem;
import app.collage.item.ExpandColorItem;
import app.dialog.base.SingleEventLiveData;
import pricing.PremiumItemMapper;
import app.model.ColorData;
import model.DecorationItem;
import app.model.DecorationsPack;
import remoteconfig.RemoteConfig;
import app.stickers.cache.StickerItemsCache;
import app.model2.Tier;

import com.applovin.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.abt.AbtException;
import com.allelix.foto.collagemaker.R;
import com.allelix.foto.collagemaker.ui.feature.result.save.SaveResultFragment;

import functions.Consumer;
import functions.Function;

import dp.Intrinsics;

import function.Function1;

import lists.ColorLists;

import reactive.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONException;

import collections.CollectionsKt;

import tuples.Pair;

/**
 * kind selects the branch in accept, apply and then. The same number means something different in
 * each method, and target must match the branch taken.
 */
public final class TaskCallback implements ListenerSet.Event, Continuation, Toolbar.OnMenuItemClickListener, Consumer, Function {

    public final int kind;

    public final Object target;

    public TaskCallback(Object obj, int index) {
        this.kind = index;
        this.target = obj;
    }

    @Override
    public final void invoke(Object obj) {
        AnalyticsCollector.notifyDrmKeysRemoved((AnalyticsListener.EventTime) this.target, (AnalyticsListener) obj);
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ExpandItemsDialog dialog = (ExpandItemsDialog) this.target;
                List items = (List) obj;
                int i = ExpandItemsDialog.UNSET;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // indexFilter picks a position from the new items. No filter, or a result of -1,
                // leaves the selection unchanged.
                Function1 function1 = dialog.indexFilter;
                int intValue;
                if (function1 != null) {
                    Intrinsics.checkNotNullExpressionValue(items, "it");
                    intValue = ((Number) function1.invoke(items)).intValue();
                } else {
                    intValue = -1;
                }
                if (intValue != -1) {
                    // The selection is applied before the list contents are replaced.
                    dialog.getAdapter().selectPosition(intValue);
                }
                ItemAdapter adapter = dialog.getAdapter();
                Intrinsics.checkNotNullExpressionValue(items, "it");
                ItemAdapter.updateDataSetDefault(adapter, items, false, 2, null);
                return;
            case 1:
                Background.ImageBackground tempStateBackground = (Background.ImageBackground) this.target;
                Bitmap loadedBitmap = (Bitmap) obj;
                Intrinsics.checkNotNullParameter(tempStateBackground, "$tempStateBackground");
                // The loaded bitmap is stored on the background; nothing else is notified.
                tempStateBackground.bitmap = loadedBitmap;
                return;
            case 2:
                AdjustFilterViewModel adjustViewModel = (AdjustFilterViewModel) this.target;
                List filters = (List) obj;
                Intrinsics.checkNotNullParameter(adjustViewModel, "this$0");
                // postValue may be called from a worker thread, and observers get the value on the
                // main thread.
                adjustViewModel.filters.postValue(filters);
                return;
            case 3:
                GradientViewModel gradientViewModel = (GradientViewModel) this.target;
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(gradientViewModel, "this$0");
                error.printStackTrace();
                // After printing the error, the state returns to Idle. setValue requires the main
                // thread.
                gradientViewModel.events.setValue(GradientViewModel.GradientResult.Idle.INSTANCE);
                return;
            case 4:
                BelvoRaViewModel editorViewModel = (BelvoRaViewModel) this.target;
                List editorItems = (List) obj;
                Intrinsics.checkNotNullParameter(editorViewModel, "this$0");
                editorViewModel.items.postValue(editorItems);
                return;
            case 5:
                DecoratorViewModel decoratorViewModel = (DecoratorViewModel) this.target;
                Pair pair = (Pair) obj;
                Intrinsics.checkNotNullParameter(decoratorViewModel, "this$0");
                // The pair carries the saved file and its bitmap. The success result exposes the
                // file's absolute path.
                File file = (File) pair.first;
                Bitmap bitmap = (Bitmap) pair.second;
                SingleEventLiveData<DecoratorViewModel.LoadResult> loadResult = decoratorViewModel.loadResult;
                String absolutePath = file.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
                loadResult.setValue(new DecoratorViewModel.LoadResult.LoadSuccess(absolutePath, bitmap));
                return;
            default:
                AlnoZaViewModel alnoZaViewModel = (AlnoZaViewModel) this.target;
                Disposable disposable = (Disposable) obj;
                Intrinsics.checkNotNullParameter(alnoZaViewModel, "this$0");
                // Every call enables saving, whatever Disposable is received.
                alnoZaViewModel.saveEnabled.setValue(Boolean.TRUE);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                DecorationsPack decorationsPack = (DecorationsPack) this.target;
                List packItems = (List) obj;
                Intrinsics.checkNotNullParameter(decorationsPack, "$decorationsPack");
                Intrinsics.checkNotNullParameter(packItems, "it");
                Tier freeTier = Tier.FREE;
                List collection;
                // The list is presized to the item count, with 10 used when the size is not known.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(packItems, 10));
                int i = 0;
                for (Object item : packItems) {
                    int next = i + 1;
                    // i can go negative only by int overflow after Integer.MAX_VALUE items.
                    if (i < 0) {
                        ColorLists.throwIndexOverflow();
                        throw null;
                    }
                    DecorationItem decorationItem = (DecorationItem) item;
                    // the first items of a pack are free, the rest only once the pack is unlocked
                    if (i < decorationsPack.getFreeSize()) {
                        collection = ColorLists.listOf(freeTier);
                    } else {
                        // With freeSize 3 and 5 items, items 0 to 2 are FREE. Items 3 and 4 are
                        // FREE only if the pack id is unlocked, otherwise PREMIUM.
                        String id = decorationsPack.getId();
                        collection = ColorLists.listOf(UnlockChecker.INSTANCE.isDecoratorsUnlocked(id) ? freeTier : Tier.PREMIUM);
                    }
                    arrayList.add(new DecorationListItem(collection, decorationItem));
                    i = next;
                }
                return arrayList;
            case 1:
                PremiumItemMapper mapper = (PremiumItemMapper) this.target;
                List colors = (List) obj;
                Intrinsics.checkNotNullParameter(mapper, "$mapper");
                Intrinsics.checkNotNullParameter(colors, "it");
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(colors, 10));
                Iterator iterator = colors.iterator();
                while (iterator.hasNext()) {
                    // One ExpandColorItem is created per color, keeping the input order.
                    arrayList2.add(new ExpandColorItem((ColorData) iterator.next()));
                }
                return arrayList2;
            case 2:
                FileCachedSource stickerSource = (StickerItemsCache) this.target;
                Throwable throwable = (Throwable) obj;
                int defaultValue = StickerItemsCache.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(stickerSource, "this$0");
                Intrinsics.checkNotNullParameter(throwable, "it");
                JsonParser jsonParser = JsonParser.INSTANCE;
                // This runs when the sticker source fails, whatever the error. The context must
                // already be set, otherwise this throws.
                Context context = AppContextHolder.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                // falls back to the bundled sticker list
                return (List) jsonParser.parse(ContextUtils.readAsset(context, "json/local_sticker_items.json"), stickerSource.itemType);
            case 3:
                String fontPath = (String) this.target;
                List newList = (List) obj;
                Intrinsics.checkNotNullParameter(fontPath, "$fontPath");
                Intrinsics.checkNotNullParameter(newList, "newList");
                // Tags the new list with the font path it belongs to.
                return new Pair<>(fontPath, newList);
            default:
                // Any Long maps to the captured target; the number itself is discarded.
                Object value = this.target;
                Intrinsics.checkNotNullParameter((Long) obj, "it");
                return value;
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        SaveResultFragment saveResultFragment = (SaveResultFragment) this.target;
        int i = SaveResultFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(saveResultFragment, "this$0");
        // Only the home item triggers an action. The click is never consumed.
        if (R.id.menuHome == menuItem.getItemId()) {
            saveResultFragment.performAction(new GoHomeAction(saveResultFragment));
        }
        return false;
    }

    @Override
    public final Object then(Task task) {
        switch (this.kind) {
        case 1:
            // The task's outcome is forwarded to the completion source. The trySet methods leave
            // an already completed source unchanged instead of throwing.
            TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
            ExecutorService executorService = TaskUtils.EXECUTOR;
            if (task.isSuccessful()) {
                taskCompletionSource.trySetResult(task.getResult());
            } else {
                Exception exception = task.getException();
                // A failed task is expected to carry an exception; a missing one throws
                // NullPointerException here.
                Objects.requireNonNull(exception);
                taskCompletionSource.trySetException(exception);
            }
            return null;
        default:
            RemoteConfig remoteConfig = (RemoteConfig) this.target;
            Objects.requireNonNull(remoteConfig);
            boolean activated = false;
            // Only a successful task changes state. The cached task is reset and its stored file
            // is deleted, each under its own client's lock.
            if (task.isSuccessful()) {
                ConfigCacheClient cacheClient = remoteConfig.activatedConfigsCache;
                synchronized (cacheClient) {
                    cacheClient.cachedContainerTask = Tasks.forResult(null);
                }
                ConfigStorageClient storageClient = cacheClient.storageClient;
                synchronized (storageClient) {
                    storageClient.context.deleteFile(storageClient.fileName);
                }
                // A null result is only logged and still counts as activated.
                if (task.getResult() != null) {
                    JSONArray abtExperiments = ((ConfigContainer) task.getResult()).abtExperiments;
                    if (remoteConfig.abtClient != null) {
                        // Failures to parse or update experiments are logged and do not undo the
                        // activation.
                        try {
                            List<Map<String, String>> experiments = RemoteConfig.toExperimentInfoMaps(abtExperiments);
                            remoteConfig.abtClient.replaceAllExperiments(experiments);
                        } catch (JSONException e2) {
                            Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e2);
                        } catch (AbtException e3) {
                            Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e3);
                        }
                    }
                } else {
                    Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
                }
                activated = true;
            }
            // This is returned as a boxed Boolean, false only when the task failed.
            return activated;
        }
    }

}
