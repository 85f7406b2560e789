/*
 * Runs one of several editor callbacks chosen by an int type, with the object it acts on held in
 * target and cast on each call. As an RxJava Function, apply either compresses a Bitmap into a
 * temporary file under the app's files directory and returns that File, or turns a list of
 * ColorData into VeldeNexColorItem entries; exports need AppContextHolder.context set beforehand.
 * As a LiveData Observer, onChanged routes a FeatureProvider through the feature NavController,
 * reacts to a provider result, fills adapters, toggles a progress dialog or copies sticker state
 * into view models. A target or value of another class than the branch expects fails at its cast.
 */
package app.editor.handlers;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

import app.adapter.flex.ItemAdapter;

import app.dialog.base.BaseViewModel;
import app.dialog.base.ViewModelFragment;

import belvora.BelvoRaViewModel;
import belvora.BitmapSourceEvent;

import recycler.BitmapRecycler;

import app.BitmapSticker;

import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.EditorFeatureFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.frame.BackgroundFrameFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.BelvoRaFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.stickers.StickersFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.border.BorderFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.background.padding.TextBackgroundPaddingFragmentEditor;
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.fonts.TextFontsFragmentEditor;
import com.albevio.piceditor.photoeffect.view.ExpandableNavigationView;
import com.albevio.piceditor.photoeffect.view.StateNetworkView;

import app.photo.AppUtils;

import core.AppContextHolder;
import errors.ErrorHandlers;

import app.model2.ExportFormat;

import app.dialog.ui.ProgressDialog;

import app.editor.callbacks.EditorViewModel;
import editorstate.FeatureRefreshEvent;
import app.editor.callbacks.RefreshingFeature;

import app.editor.EditorFeatureViewModel;

import app.collage.item.BaseItem;
import app.collage.item.VeldeNexColorItem;
import app.collage.item.FrameCategoryItem;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import mappers.ColorMapper;

import util.MathUtil;

import app.model.ColorData;

import app.item.ItemViewModel;

import panels.FeatureHeights;

import app.editor.provider.FeatureProvider;

import schedulers.SchedulerHolder;

import app.editor.item.Sticker;

import app.model.data.TextState;

import app.editor.text.EditorTextFragment;

import app.sticker3.TextSticker;

import editorbase.EditorEvents;

/**
 * Both apply and onChanged read the type value, and the same number means unrelated work in each:
 * 0 is file export in apply but feature navigation in onChanged, so an instance only makes sense
 * for the interface it was built for.
 */
public final class ActionMapper implements io.reactivex.functions.Function, Observer {
    // Selects which of the callbacks below this instance runs.
    public final int type;
    /**
     * Receiver of the chosen branch: an ExportFormat or ColorMapper for apply, an activity or
     * fragment for onChanged; set once by the constructor.
     */
    public final Object target;

    /**
     * Arguments arrive as target first and type second, the reverse of the field order.
     */
    public ActionMapper(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    /**
     * Type 0 maps a Bitmap to a File; every other type, negatives included, maps a List of
     * ColorData to a new ArrayList of items. Any Throwable from either branch, such as an
     * IOException from the file stream, leaves through sneakyThrow unchanged, so the Rx stream
     * receives the original exception and not a RuntimeException wrapper.
     */
    @Override
    public final Object apply(Object obj) {
        try {
            switch (this.type) {
                case 0:
                    ExportFormat mimeType = (ExportFormat) this.target;
                    Bitmap bitmap = (Bitmap) obj;
                    // Both values are checked before any file work; a null throws from
                    // checkNotNullParameter.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mimeType, "$mimeType");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bitmap, "bitmap");
                    String extension = mimeType.getExtension();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(extension, "ext");
                    Context context = AppContextHolder.context;
                    // If AppContextHolder.context was never set, this branch ends in an exception and no
                    // file is written.
                    if (context == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    File filesDir = context.getFilesDir();
                    // The name depends only on the extension, so two exports with the same
                    // extension write to the same file and the later one replaces the earlier.
                    String fileName = "temp_image_export." + extension;
                    File file = new File(filesDir, fileName);
                    // The compress format follows the enum position, not the extension string:
                    // ordinal 0 gives PNG, 1 gives JPEG, and any other constant throws
                    // NoWhenBranchMatchedException before the output stream is opened, so no file
                    // is created in that case.
                    int ordinal = mimeType.ordinal();
                    Bitmap.CompressFormat format;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw new NoWhenBranchMatchedException();
                        }
                        format = Bitmap.CompressFormat.JPEG;
                    } else {
                        format = Bitmap.CompressFormat.PNG;
                    }
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(format, "compressFormat");
                    // Opening the stream creates the file or truncates an existing one; the
                    // finally block closes it even when compress or flush throws, and that
                    // exception then skips the recycle below.
                    FileOutputStream stream = new FileOutputStream(file);
                    try {
                        // Quality 100 is the top of the 0–100 scale; PNG is lossless and ignores
                        // it.
                        bitmap.compress(format, 100, stream);
                        stream.flush();
                    } finally {
                        stream.close();
                    }
                    // Reached only after a successful write and close, so a failed export never
                    // passes the bitmap to BitmapRecycler.
                    BitmapRecycler.recycle(bitmap);
                    return file;
                default:
                    ColorMapper mapper = (ColorMapper) this.target;
                    List list = (List) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mapper, "$mapper");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "list");
                    // One VeldeNexColorItem per ColorData, in list order; an empty list yields an
                    // empty list.
                    ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ColorData colorData = (ColorData) it.next();
                        // A null element throws here even after earlier elements were converted,
                        // so no partial list is ever returned.
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(colorData, "colorData");
                        arrayList.add(new VeldeNexColorItem(colorData));
                    }
                    return arrayList;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only satisfies the rule that every path
            // must return or throw.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Types 0 to 7 each expect their own activity or fragment target and value class; any other
     * type, negatives included, refreshes the text fonts UI.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                EditorActivity editorActivity = (EditorActivity) this.target;
                FeatureProvider featureProvider = (FeatureProvider) obj;
                EditorActivity.TransitionLauncher transitionLauncher = EditorActivity.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editorActivity, "this$0");
                androidx.navigation.NavDestination currentDestination = editorActivity.getNavController().getCurrentDestination();
                // When the requested action is already the current destination, nothing navigates
                // or animates; a RefreshingFeature carrying the provider's action and data goes to
                // the editor view model, and only if refreshDataIfExists is set. A null current
                // destination skips this shortcut.
                if (currentDestination != null && featureProvider.action == currentDestination.getId()) {
                    if (featureProvider.refreshDataIfExists) {
                        EditorViewModel viewModel = editorActivity.getViewModel();
                        RefreshingFeature refreshEvent = new RefreshingFeature(featureProvider.action, featureProvider.data);
                        Objects.requireNonNull(viewModel);
                        viewModel.stateEvent.setValueForAll(refreshEvent);
                    }
                    return;
                }
                ((ExpandableNavigationView) editorActivity.findCachedView(R.id.expandableNavigationView)).animateToHeight(FeatureHeights.heightForAction(featureProvider.action), 100L, 100L);
                // The panel has already started animating toward the height FeatureHeights gives
                // for the action, whichever navigation path below is then taken.
                NavController navController = editorActivity.getNavController();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(navController, "navFeatureController");
                // A true result from safePopBackStack returns the controller to the existing entry
                // with popBackStack(action, false), which keeps that entry and removes only those
                // above it, then sends the same optional refresh event instead of pushing a new
                // copy.
                if (app.util.AppUtils.safePopBackStack(navController, featureProvider.action)) {
                    editorActivity.getNavController().popBackStack(featureProvider.action, false);
                    if (featureProvider.refreshDataIfExists) {
                        EditorViewModel viewModel2 = editorActivity.getViewModel();
                        RefreshingFeature refreshEvent2 = new RefreshingFeature(featureProvider.action, featureProvider.data);
                        Objects.requireNonNull(viewModel2);
                        viewModel2.stateEvent.setValueForAll(refreshEvent2);
                    }
                    return;
                }
                // With clearBackStack set, featureNavigationOptions are used unless the current
                // destination is featureFragment; a null current destination also takes
                // featureNavigationOptions. Every other case, clearBackStack false included, falls
                // through to navigationOptions.
                if (featureProvider.clearBackStack) {
                    androidx.navigation.NavDestination destination = editorActivity.getNavController().getCurrentDestination();
                    if (!(destination != null && destination.getId() == R.id.featureFragment)) {
                        editorActivity.getNavController().navigate(featureProvider.action, featureProvider.data, editorActivity.featureNavigationOptions());
                        return;
                    }
                }
                editorActivity.getNavController().navigate(featureProvider.action, featureProvider.data, editorActivity.navigationOptions());
                return;
            case 1:
                EditorFeatureFragment editorFeatureFragment = (EditorFeatureFragment) this.target;
                EditorFeatureViewModel.ProviderState event = (EditorFeatureViewModel.ProviderState) obj;
                int defaultIndex = EditorFeatureFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editorFeatureFragment, "this$0");
                // Only a Success result passes its provider to the editor view model; every other
                // ProviderState shows the error_can_not_get_file toast and submits nothing.
                if (event instanceof EditorFeatureViewModel.ProviderState.Success) {
                    editorFeatureFragment.getEditorViewModel().submitBitmap(((EditorFeatureViewModel.ProviderState.Success) event).getProvider());
                    return;
                }
                Context context = editorFeatureFragment.requireContext();
                String message = editorFeatureFragment.getString(R.string.error_can_not_get_file);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.error_can_not_get_file)");
                AppUtils.showToast(context, message);
                return;
            case 2:
                BackgroundFrameFragment backgroundFrameFragment = (BackgroundFrameFragment) this.target;
                List list = (List) obj;
                int initialPage = BackgroundFrameFragment.INITIAL_PAGE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backgroundFrameFragment, "this$0");
                ItemAdapter<FrameCategoryItem> itemAdapter = backgroundFrameFragment.getFrameAdapter();
                // A null list throws at this check before the adapter is touched.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "it");
                ItemAdapter.setItems(itemAdapter, list, false, 2, null);
                return;
            case 3:
                ViewModelFragment belvoRaFragment = (BelvoRaFragment) this.target;
                Sticker selectedSticker = (Sticker) obj;
                int initialValue = BelvoRaFragment.INITIAL_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(belvoRaFragment, "this$0");
                // Only BitmapSticker selections do work; any other sticker, and null, returns
                // without touching the view model.
                if (selectedSticker instanceof BitmapSticker) {
                    BaseViewModel belvoRaViewModel = (BelvoRaViewModel) belvoRaFragment.getViewModel();
                    boolean sourceFlag = ((BitmapSticker) selectedSticker).getState().isUseColorFilter();
                    Objects.requireNonNull(belvoRaViewModel);
                    BitmapSourceEvent sourceEvent = new BitmapSourceEvent(sourceFlag);
                    // BitmapSourceEvent serves as the Callable, so its work runs on the io
                    // scheduler once subscribed and its result is delivered on the ui scheduler;
                    // success goes to the callback built around the view model, errors to
                    // ErrorHandlers.
                    io.reactivex.Single single = new io.reactivex.internal.operators.single.SingleFromCallable<>(sourceEvent);
                    SchedulerHolder schedulerHolder = SchedulerHolder.INSTANCE;
                    io.reactivex.Single scheduledSingle = single.subscribeOn(schedulerHolder.io()).observeOn(schedulerHolder.ui());
                    com.applovin.exoplayer2.analytics.TaskCallback onSuccess = new com.applovin.exoplayer2.analytics.TaskCallback(belvoRaViewModel, 4);
                    ErrorHandlers onError = ErrorHandlers.INSTANCE;
                    io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(onSuccess, onError);
                    scheduledSingle.subscribe(observer);
                    // Handing the observer to addDisposable leaves the subscription held by the
                    // view model rather than by the fragment.
                    belvoRaViewModel.addDisposable(observer);
                    return;
                }
                return;
            case 4:
                StickersFragment stickersFragment = (StickersFragment) this.target;
                StateNetworkView.NetworkState networkState = (StateNetworkView.NetworkState) obj;
                int defaultPosition = StickersFragment.defaultPosition;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stickersFragment, "this$0");
                StateNetworkView stateNetworkView = (StateNetworkView) stickersFragment.findChildView(R.id.errorNetworkView);
                // A null NetworkState throws here, so the error view only ever receives a concrete
                // state.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(networkState, "type");
                stateNetworkView.showState(networkState);
                return;
            case 5:
                BorderFragment borderFragment = (BorderFragment) this.target;
                List list2 = (List) obj;
                BorderFragment.ArgsBuilder argsBuilder = BorderFragment.ARGS_BUILDER;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(borderFragment, "this$0");
                ItemAdapter<BaseItem> itemAdapter2 = borderFragment.getAdapter();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list2, "it");
                ItemAdapter.setItems(itemAdapter2, list2, false, 2, null);
                // The selection refresh runs after the items are set, so it works on the new list.
                borderFragment.refreshSelection();
                return;
            case 6:
                EditorTextFragment editorTextFragment = (EditorTextFragment) this.target;
                Boolean show = (Boolean) obj;
                int initialState = EditorTextFragment.INITIAL_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editorTextFragment, "this$0");
                ProgressDialog progressDialog = editorTextFragment.textRenderer;
                // Any dialog still held is dismissed first, so two true emissions in a row never
                // leave two dialogs showing.
                if (progressDialog != null) {
                    progressDialog.dismissDialog();
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(show, "show");
                // True creates, stores and shows a fresh dialog through the child fragment
                // manager; false only dismisses, and the dismissed dialog stays in textRenderer
                // and is dismissed again on the next emission.
                if (show.booleanValue()) {
                    ProgressDialog progressDialog2 = editorTextFragment.textRenderer = new ProgressDialog();
                    FragmentManager fragmentManager = editorTextFragment.getChildFragmentManager();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
                    progressDialog2.show(fragmentManager);
                    return;
                }
                return;
            case 7:
                ViewModelFragment color = (TextBackgroundPaddingFragmentEditor) this.target;
                Sticker currentSticker = (Sticker) obj;
                TextBackgroundPaddingFragmentEditor.Companion companion = TextBackgroundPaddingFragmentEditor.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(color, "this$0");
                // Only TextSticker selections update the padding controls; other stickers and null
                // leave them unchanged.
                if (currentSticker instanceof TextSticker) {
                    TextState stickerData = ((TextSticker) currentSticker).state;
                    float horizontal = stickerData.getHorizontalPadding();
                    float vertical = stickerData.getVerticalPadding();
                    ItemViewModel paddingViewModel = (ItemViewModel) color.getViewModel();
                    float maxPadding = TextBackgroundPaddingFragmentEditor.Companion.getMAX_PADDING();
                    // Each padding passes through MathUtil.limit with bounds 0 and MAX_PADDING,
                    // then Math.round gives the int the view model holds; Math.round rounds halves
                    // up, so a limited 12.5 becomes 13 and 12.4 becomes 12.
                    int horizontalValue = Math.round(MathUtil.limit(horizontal, 0.0f, maxPadding));
                    int verticalValue = Math.round(MathUtil.limit(vertical, 0.0f, maxPadding));
                    paddingViewModel.getHorizontalPadding().setValue(horizontalValue);
                    paddingViewModel.getVerticalPadding().setValue(verticalValue);
                    return;
                }
                return;
            default:
                TextFontsFragmentEditor fragment = (TextFontsFragmentEditor) this.target;
                Sticker fontSticker = (Sticker) obj;
                int fontsDefaultIndex = TextFontsFragmentEditor.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The sticker value is not read; every emission, null included, just refreshes the
                // UI.
                fragment.refreshUi();
                return;
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so no throws clause is demanded; the
        // cast is unchecked and erased, so the original Throwable, checked or not, is thrown as it
        // is.
        throw (T) thrown;
    }
}
