/*
 * Bundles several unrelated callbacks into one class: activity-result handlers, RxJava list
 * mappers with an error fallback, an input-method content receiver and a task continuation. Each
 * instance is built with a target and a mode. Which interface method is invoked and the mode
 * together decide how target is cast, so a mismatched pair fails with ClassCastException.
 * onCommitContent always treats target as a View and then always treats it as a CountDownLatch,
 * whatever the mode.
 */
package app.callbacks2;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import app.collage.item.GradientColorItem;
import app.collage.util.CollageUtils;
import app.concurrent.AppExecutors;
import core.AppContextHolder;
import app.data.JsonParser;
import app.mapper.ItemFactory;
import app.model.ColorGradient;
import app.model.LayerPack;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.allelix.foto.collagemaker.ui.feature.permission.PermissionActivity;
import com.allelix.foto.collagemaker.ui.feature.pick_image.PickImageFragment;
import com.allelix.foto.collagemaker.ui.feature.preview.PreviewImagesActivity;
import com.allelix.foto.collagemaker.ui.feature.preview.PreviewImagesViewModel;

import decoration.CategoryDecorationsCache;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import pickimage.ObservePickImagesLambda;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import io.reactivex.functions.Function;
import app.util.StreamUtil;

// Shared callback whose behaviour is chosen by mode; target holds the captured object.
public final class MultiActionCallback implements Function, InputConnectionCompat.OnCommitContentListener, Continuation, ActivityResultCallback {
    public final Object target;
    public final int mode;

    public MultiActionCallback(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.mode;
        // Mode 2 belongs to the image picker fragment, and every other mode treats target as the
        // preview activity.
        if (i != 2) {
            PreviewImagesActivity previewImagesActivity = (PreviewImagesActivity) this.target;
            ActivityResult activityResultData = (ActivityResult) obj;
            PreviewImagesActivity.Companion companion = PreviewImagesActivity.Companion;
            Intrinsics.checkNotNullParameter(previewImagesActivity, "this$0");
            // -1 is Activity.RESULT_OK. A cancelled result or a missing data intent leaves the
            // preview open and does nothing.
            if (activityResultData.getResultCode() == -1) {
                Intent intent = activityResultData.getData();
                if (intent == null) {
                    return;
                }
                // Only a returned transition extra closes the preview. The view model records it
                // as the source tag first, and then the activity finishes with its result.
                String stringExtra = intent.getStringExtra("extrasTransitionData");
                if (stringExtra != null) {
                    PreviewImagesViewModel viewModel = previewImagesActivity.getViewModel();
                    Objects.requireNonNull(viewModel);
                    viewModel.setSourceTag(stringExtra);
                    previewImagesActivity.finishWithResult();
                    return;
                }
                return;
            }
            return;
        }
        PickImageFragment pickImageFragment = (PickImageFragment) this.target;
        ActivityResult activityResultData2 = (ActivityResult) obj;
        int i3 = PickImageFragment.NO_SELECTION;
        Intrinsics.checkNotNullParameter(pickImageFragment, "this$0");
        // On OK the picker asks for permissions again through its launcher, passing a new
        // ObservePickImagesLambda for the fragment as the follow-up. Any other result code
        // triggers a back press on the host activity.
        if (activityResultData2.getResultCode() == -1) {
            PermissionActivity.Companion.requestPermissions((ActivityResultLauncher) pickImageFragment.getPermissionLauncher(), pickImageFragment, new ObservePickImagesLambda(pickImageFragment));
            return;
        }
        // A detached fragment has no activity, so nothing happens in that case.
        ComponentActivity activity = pickImageFragment.getActivity();
        if (activity != null) {
            OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
            if (onBackPressedDispatcher != null) {
                onBackPressedDispatcher.onBackPressed();
            }
        }
    }

    @Override
    public final Object apply(Object obj) {
        Object obj2;
        switch (this.mode) {
            // Mode 0 builds one item per LayerPack through the factory, using the pack's id, name,
            // a preview URL and the pack itself.
            case 0:
                ItemFactory itemFactory = (ItemFactory) this.target;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(itemFactory, "$mapper");
                Intrinsics.checkNotNullParameter(list, "list");
                Iterable<LayerPack> iterable = (Iterable) list;
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (LayerPack layerPack : iterable) {
                    Object firstItem = CollectionsKt.firstOrNull(layerPack.getItems());
                    // The URL is the asset base followed directly by the pack path and its first
                    // item, with no separator added. For example, path "cats/" with items
                    // ["a.png", "b.png"] ends in "cats/a.png", and a pack with no items ends in
                    // just "cats/".
                    String url = androidx.activity.f_2.g("http://assets.example:1113/").append(layerPack.getPath())
                            .append(firstItem != null ? firstItem : "").toString();
                    obj2 = itemFactory.create(layerPack.getId(), layerPack.getName(), url, layerPack);
                    arrayList.add(obj2);
                }
                return arrayList;
            // Mode 1 wraps each ColorGradient in a GradientColorItem in input order, and a null
            // element fails the check.
            case 1:
                CollageUtils collageUtils = (CollageUtils) this.target;
                List list2 = (List) obj;
                Intrinsics.checkNotNullParameter(collageUtils, "$mapper");
                Intrinsics.checkNotNullParameter(list2, "list");
                Iterable<ColorGradient> iterable2 = (Iterable) list2;
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                for (ColorGradient colorGradient : iterable2) {
                    Intrinsics.checkNotNullParameter(colorGradient, "colorData");
                    GradientColorItem gradientColorItem = new GradientColorItem(colorGradient);
                    arrayList2.add(gradientColorItem);
                }
                return arrayList2;
            // Any other mode is an error fallback: the throwable is only null-checked, and the
            // bundled decoration list is read from assets and parsed with the cache's type.
            default:
                CategoryDecorationsCache categoryDecorationsCache = (CategoryDecorationsCache) this.target;
                Throwable th = (Throwable) obj;
                int i = CategoryDecorationsCache.version;
                Intrinsics.checkNotNullParameter(categoryDecorationsCache, "this$0");
                Intrinsics.checkNotNullParameter(th, "it");
                JsonParser jsonParser = JsonParser.INSTANCE;
                // If the app context was never set, this throws, so the fallback itself fails
                // instead of returning a list.
                Context context = AppContextHolder.context;
                if (context != null) {
                    obj2 = (List) jsonParser.fromJson(StreamUtil.readAsset(context, "json/local_decoration_items.json"), categoryDecorationsCache.getType());
                    return obj2;
                }
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
        }
    }

    @Override
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfo, int i, Bundle bundle) {
        View view = (View) this.target;
        boolean z = true;
        int i2 = Build.VERSION.SDK_INT;
        // From API 25, when flag bit 1
        // (InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) is set, read permission
        // is requested first. If that request fails, the content is rejected by returning false.
        if (i2 >= 25 && (i & 1) != 0) {
            try {
                inputContentInfo.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo info = (InputContentInfo) inputContentInfo.unwrap();
            // The incoming bundle is copied rather than modified, and the platform
            // InputContentInfo is added under the androidx extra key so receivers can reach it.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        // The content URI becomes a single ClipData item, labelled with the content's description.
        ClipData clipData = new ClipData(inputContentInfo.getDescription(), new ClipData.Item(inputContentInfo.getContentUri()));
        ContentInfoCompat.Builder builder;
        if (i2 >= 31) {
            // Source 2 is ContentInfoCompat.SOURCE_INPUT_METHOD.
            builder = new ContentInfoCompat.Builder(clipData, 2);
        } else {
            builder = new ContentInfoCompat.Builder(clipData, 2);
        }
        builder.setLinkUri(inputContentInfo.getLinkUri());
        builder.setExtras(bundle);
        // performReceiveContent returns the part that was not consumed, so the commit reports
        // success only when nothing is left over.
        if (ViewCompat.performReceiveContent(view, builder.build())
                != null) {
            z = false;
        }
        return z;
    }

    @Override
    public final Object then(Task task) {
        ExecutorService executorService = AppExecutors.backgroundExecutor;
        ((CountDownLatch) this.target).countDown();
        return null;
    }
}
