/*
 * Routes LiveData Observer and RxJava Consumer and Function callbacks to a single captured target,
 * with an integer kind choosing which branch runs. Each interface method switches on kind, casts
 * target to the type that branch expects, null-checks it, and pushes the incoming value into that
 * target's live data, adapter or view state. The same kind number means a different target in each
 * method: kind 0 is a CachedSource in accept, a PremiumItemMapper in apply, and reaches the
 * TextColorPaletteFragmentEditor default in onChanged. Both fields are set once by the constructor
 * and shared by all three methods, so a caller must pair each kind with the target type of the
 * method that will be called, or the first callback throws ClassCastException.
 */
package editor.callbacks;

import android.content.Context;

import androidx.lifecycle.Observer;

import app.adapter.flex.ItemAdapter;
import app.model2.Backdrop;
import app.dialog.base.BindingActivity;
import app.dialog.base.SingleEventLiveData;
import app.dialog.base.ViewModelFragment;
import app.BitmapSticker;
import app.ui2.StateViewModel;
import app.cache.CachedSource;
import collections.CollectionUtils;
import kotlin.collections.CollectionsKt;
import app.photo.AppUtils;
import app.melmedor.MelmeDorViewModel;
import diff.DiffType;
import io.reactivex.disposables.Disposable;
import app.editor.callbacks.EditorViewModel;
import app.editor.EditorFeatureViewModel;
import app.editor.effects.Background;
import app.editor.effects.StateBackgroundLayer;
import app.editor.effects.StateBackgroundMask;
import app.editor.effects.StateBackgroundPerspective;
import app.editor.effects.StateBackgroundRotation;
import app.editor.effects.Edge;
import app.editor.effects.ImageEffect;
import app.gallevan.VeldeNex;
import fit.FitEditorViewModel;
import veldenex.VeldeNexViewModel;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import app.model.ColorGradient;
import app.blur.ImageSizes;
import vi.ImageStateViewModel;
import app.collage.item.BaseItem;
import app.collage.item.ExpandGradientColorItem;
import app.collage.item.GardaRoItem;
import app.collage.item.StickerLayerItem;
import app.welrerio.WelreRioData;
import app.welrerio.WelreRioViewModel;
import layers.BackdropFunction;
import app.layers.StickerLayersViewModel;
import pricing.PremiumItemMapper;
import util.MathUtil;
import progress.PercentViewModel;
import gardaro.GardaRoViewModel;
import app.editor.item.Sticker;
import app.sticker5.StickerItemsViewModel;
import streams.FunctionSource;
import streams.SourceAdapter;
import app.sticker3.TextSticker;

import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.EditorFeatureFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.blur.BackgroundBlurFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.border.VeldeNexFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.layer.detail.WelreRioFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.decorations.DecorationsFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.sticker_layer.StickerLayersFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.curve.TextCurveFragmentEditor;
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.palette.TextColorPaletteFragmentEditor;
import com.albevio.piceditor.photoeffect.view.StateNetworkView;

import com.allelix.foto.collagemaker.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the raw, untyped interfaces so one instance can be passed to observe, subscribe or
 * map; every value arrives as Object and is cast inside the chosen case.
 */
public final class ListenerAdapter implements Observer, Consumer, Function {
	// Selects which callback body runs and how the captured target is cast.
	public final int kind;
	/**
	 * Its required type depends on both kind and the method invoked: kind 2 needs a
	 * FitEditorViewModel for accept but an EditorFeatureFragment for onChanged.
	 */
	public final Object target;

	@Override
	public void accept(Object value) {
		// Kinds 0 to 7 have their own case; any other value, negative ones included, falls to
		// default and expects a StickerLayersViewModel.
		switch (kind) {
			case 0:
				{
					CachedSource source = (CachedSource) target;
					// Throws NullPointerException, naming the parameter, if target is null, before
					// any field is written.
					Intrinsics.checkNotNullParameter(source, "this$0");
					// Overwrites the previous value, so readers of cachedValue always see the
					// latest emission.
					source.cachedValue = value;
					return;
				}
			case 1:
				{
					ImageStateViewModel viewModel = (ImageStateViewModel) target;
					Background background = (Background) value;
					Intrinsics.checkNotNullParameter(viewModel, "this$0");
					SingleEventLiveData<ImageStateViewModel.ViewState> stateHolder = viewModel.getStateHolder();
					// A null emission throws here, so Success is never built around a null
					// Background.
					Intrinsics.checkNotNullExpressionValue(background, "state");
					stateHolder.setValueForAll(new ImageStateViewModel.ViewState.Success(background));
					return;
				}
			case 2:
				{
					FitEditorViewModel viewModel = (FitEditorViewModel) target;
					ImageSizes sizes = (ImageSizes) value;
					Intrinsics.checkNotNullParameter(viewModel, "this$0");
					SingleEventLiveData<ImageSizes> liveData = viewModel.imageSizes;
					Intrinsics.checkNotNullExpressionValue(sizes, "it");
					liveData.setValueForAll(sizes);
					return;
				}
			case 3:
				{
					VeldeNexViewModel viewModel = (VeldeNexViewModel) target;
					List borders = (List) value;
					Intrinsics.checkNotNullParameter(viewModel, "this$0");
					// postValue hands the list to the main thread later, so this branch may run on
					// a background thread.
					viewModel.getBorderItems().postValue(borders);
					return;
				}
			case 4:
				{
					WelreRioViewModel viewModel = (WelreRioViewModel) target;
					WelreRioData data = (WelreRioData) value;
					Intrinsics.checkNotNullParameter(viewModel, "this$0");
					// The unlock type is applied at once with setValue, which LiveData only allows
					// on the main thread, while the items are posted; observers can see the new
					// unlock type before the new items arrive.
					viewModel.getUnlockTypeData().setValue(data.getUnlockType());
					viewModel.getItemsData().postValue(data.getItems());
					return;
				}
			case 5:
				{
					GardaRoViewModel viewModel = (GardaRoViewModel) target;
					List list = (List) value;
					Intrinsics.checkNotNullParameter(viewModel, "this$0");
					viewModel.items.setValue(list);
					// The list is published by setValue before this check, so a null list reaches
					// observers before the exception.
					Intrinsics.checkNotNullExpressionValue(list, "it");
					// Prepares the shape from the asset file path of the first item's GardaRo.
					viewModel.prepareShape(((GardaRoItem) CollectionUtils.first(list)).getGardaRo().getAssetFilePath());
					return;
				}
			case 6:
				{
					StickerItemsViewModel viewModel = (StickerItemsViewModel) target;
					List list = (List) value;
					Intrinsics.checkNotNullParameter(viewModel, "this$0");
					viewModel.items.setValue(list);
					// setValue notifies synchronously, so item observers run before observers see
					// SUCCESS.
					viewModel.networkState.setValue(StateNetworkView.NetworkState.SUCCESS);
					return;
				}
			case 7:
				{
					MelmeDorViewModel viewModel = (MelmeDorViewModel) target;
					List list = (List) value;
					Intrinsics.checkNotNullParameter(viewModel, "this$0");
					viewModel.getItems().postValue(list);
					return;
				}
			default:
				{
					StickerLayersViewModel viewModel = (StickerLayersViewModel) target;
					// Used as an on-subscribe hook: the Disposable is ignored and only its arrival
					// sets visibleState to true.
					Disposable disposable = (Disposable) value;
					Intrinsics.checkNotNullParameter(viewModel, "this$0");
					viewModel.visibleState.setValue(Boolean.TRUE);
					return;
				}
		}
	}

	@Override
	public Object apply(Object value) {
		// Kind 0 builds list items; every other kind falls to default and expects a Backdrop
		// target.
		switch (kind) {
			case 0:
				{
					PremiumItemMapper mapper = (PremiumItemMapper) target;
					Iterable iterable = (List) value;
					Intrinsics.checkNotNullParameter(mapper, "$mapper");
					Intrinsics.checkNotNullParameter(iterable, "it");
					// Presizes the result to the input's size when it is a Collection, otherwise
					// to a capacity of 10.
					ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
					// Wraps each ColorGradient in its own ExpandGradientColorItem, keeping input
					// order; an empty list yields an empty result.
					for (ColorGradient gradient : (Iterable<ColorGradient>) iterable) {
						list.add(new ExpandGradientColorItem(gradient));
					}
					return list;
				}
			default:
				{
					Backdrop backdrop = (Backdrop) target;
					// The Boolean only has to be non-null; the returned source is built from the
					// captured Backdrop alone, so true and false give the same kind of source.
					Boolean enabled = (Boolean) value;
					Intrinsics.checkNotNullParameter(backdrop, "$backgroundType");
					Intrinsics.checkNotNullParameter(enabled, "it");
					BackdropFunction function = new BackdropFunction(backdrop, 1);
					FunctionSource source = new FunctionSource<>(function);
					// A new FunctionSource and SourceAdapter are created for every emission.
					return new SourceAdapter<>(source);
				}
		}
	}

	@Override
	public void onChanged(Object value) {
		int kind = this.kind;
		// Stays null unless case 2 finds a BitmapSticker selected.
		BitmapSticker sticker = null;
		// Kinds 1 to 8 have cases; kind 0 and anything above 8 reach default.
		switch (kind) {
			case 1:
				{
					BindingActivity activity = (EditorActivity) target;
					Iterable iterable = (List) value;
					EditorActivity.TransitionLauncher launcher = EditorActivity.Launcher;
					Intrinsics.checkNotNullParameter(activity, "this$0");
					EditorViewModel viewModel = (EditorViewModel) activity.getViewModel();
					Intrinsics.checkNotNullExpressionValue(iterable, "diffTypes");
					Intrinsics.checkNotNullParameter(viewModel, "viewModel");
					// Diffs are applied one by one in list order, so when two diffs touch the same
					// state the later one wins.
					for (DiffType change : (Iterable<DiffType>) iterable) {
						if (change instanceof DiffType.BackgroundDiff) {
							Background background = ((DiffType.BackgroundDiff) change).value;
							// A null background leaves the current one in place, unlike the
							// rotation, mask and perspective diffs below, where null resets to a
							// fresh default.
							if (background == null) {
								continue;
							}
							viewModel.setBackground(background, false);
							continue;
						}
						if (change instanceof DiffType.BitmapDiff) {
							EditorViewModel.renderBitmap(viewModel, ((DiffType.BitmapDiff) change).value, 4);
							continue;
						}
						if (change instanceof DiffType.RotationDiff) {
							StateBackgroundRotation rotation = ((DiffType.RotationDiff) change).value;
							if (rotation == null) {
								rotation = new StateBackgroundRotation();
							}
							viewModel.setEffect(rotation, false);
							continue;
						}
						if (change instanceof DiffType.BackgroundMaskDiff) {
							StateBackgroundMask mask = ((DiffType.BackgroundMaskDiff) change).value;
							if (mask == null) {
								mask = new StateBackgroundMask(Edge.NONE);
							}
							viewModel.filterState.setValue(mask);
							continue;
						}
						if (change instanceof DiffType.PerspectiveDiff) {
							StateBackgroundPerspective perspective = ((DiffType.PerspectiveDiff) change).value;
							if (perspective == null) {
								perspective = new StateBackgroundPerspective();
							}
							viewModel.textState.setValue(perspective);
							continue;
						}
						if (change instanceof DiffType.ImageDiff) {
							// Image and mask payloads are passed on unchecked, null included.
							viewModel.setImage(((DiffType.ImageDiff) change).value, false);
							continue;
						}
						if (change instanceof DiffType.MaskDiff) {
							viewModel.setMask(((DiffType.MaskDiff) change).value, false);
							continue;
						}
						if (change instanceof DiffType.StickersDiff) {
							List<Sticker> stickers = ((DiffType.StickersDiff) change).value;
							// A null sticker list throws here instead of being sent.
							Intrinsics.checkNotNullParameter(stickers, "stickers");
							viewModel.stickersEvent.setValueForAll(stickers);
						}
					}
					return;
				}
			case 2:
				{
					EditorFeatureFragment fragment = (EditorFeatureFragment) target;
					EditorFeatureViewModel.ImageResult result = (EditorFeatureViewModel.ImageResult) value;
					int defaultIndex = EditorFeatureFragment.DEFAULT_INDEX;
					Intrinsics.checkNotNullParameter(fragment, "this$0");
					// On Success the image is applied only when the selected sticker is a
					// BitmapSticker; otherwise nothing happens and no toast is shown.
					if (result instanceof EditorFeatureViewModel.ImageResult.Success) {
						Object current = fragment.getEditorViewModel().getSelectedSticker().getValue();
						if (current instanceof BitmapSticker) {
							sticker = (BitmapSticker) current;
						}
						if (sticker != null) {
							EditorFeatureViewModel.ImageResult.Success success = (EditorFeatureViewModel.ImageResult.Success) result;
							sticker.setImage(success.getImageFilePath(), success.getBitmap(), success.getBorderBitmap());
							// Close and finish are emitted only after setImage, and only when a
							// sticker was updated.
							fragment.getEditorViewModel().emitClose();
							fragment.getEditorViewModel().emitFinish();
						}
					} else {
						// Any result other than Success counts as a failure.
						Context context = fragment.requireContext();
						String message = fragment.getString(R.string.unknown_error_occurred);
						Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.unknown_error_occurred)");
						AppUtils.showToast(context, message);
					}
					return;
				}
			case 3:
				{
					ViewModelFragment fragment = (BackgroundBlurFragment) target;
					ImageEffect effect = (ImageEffect) value;
					int defaultIndex = BackgroundBlurFragment.DEFAULT_INDEX;
					Intrinsics.checkNotNullParameter(fragment, "this$0");
					if (effect instanceof ImageEffect.BlurEffect) {
						// The blur radius is mapped through MathUtil.map with bounds 1 and 25 and
						// truncated to int; the same number feeds both progress and label so they
						// always match, and any non-blur effect resets both to 0.
						int progress = (int) MathUtil.map(((ImageEffect.BlurEffect) effect).getBlurRadius(), 1.0F, 25.0F);
						((StateViewModel) fragment.getViewModel()).setProgress(progress);
						((StateViewModel) fragment.getViewModel()).setLabel(String.valueOf(progress));
					} else {
						((StateViewModel) fragment.getViewModel()).setProgress(0);
						((StateViewModel) fragment.getViewModel()).setLabel("0");
					}
					return;
				}
			case 4:
				{
					VeldeNexFragment fragment = (VeldeNexFragment) target;
					VeldeNex selection = (VeldeNex) value;
					int defaultIndex = VeldeNexFragment.DEFAULT_INDEX;
					Intrinsics.checkNotNullParameter(fragment, "this$0");
					// The selection value is not read; each emission only re-scrolls the list to
					// the selected border.
					fragment.scrollToSelectedBorder();
					return;
				}
			case 5:
				{
					WelreRioFragment fragment = (WelreRioFragment) target;
					StateBackgroundLayer layer = (StateBackgroundLayer) value;
					WelreRioFragment.Companion companion = WelreRioFragment.companion;
					Intrinsics.checkNotNullParameter(fragment, "this$0");
					// Likewise, each new layer state only re-scrolls to the selected item.
					fragment.scrollToSelectedItem();
					return;
				}
			case 6:
				{
					DecorationsFragment fragment = (DecorationsFragment) target;
					StateNetworkView.NetworkState state = (StateNetworkView.NetworkState) value;
					int defaultPosition = DecorationsFragment.DEFAULT_POSITION;
					Intrinsics.checkNotNullParameter(fragment, "this$0");
					StateNetworkView view = (StateNetworkView) fragment.findCachedViewById(R.id.errorNetworkView);
					// A null state throws before the error view is updated.
					Intrinsics.checkNotNullExpressionValue(state, "type");
					view.showNetworkState(state);
					return;
				}
			case 7:
				{
					StickerLayersFragment fragment = (StickerLayersFragment) target;
					List stickers = (List) value;
					StickerLayersFragment.Companion companion = StickerLayersFragment.companion;
					Intrinsics.checkNotNullParameter(fragment, "this$0");
					ItemAdapter<StickerLayerItem> adapter = fragment.getLayersAdapter();
					Intrinsics.checkNotNullExpressionValue(stickers, "it");
					// Replaces the adapter contents first, so the scroll that follows looks for
					// the selected sticker in the new list.
					ItemAdapter.set(adapter, stickers, false, 2, null);
					fragment.scrollToSelectedSticker();
					return;
				}
			case 8:
				{
					ViewModelFragment fragment = (TextCurveFragmentEditor) target;
					Sticker sticker2 = (Sticker) value;
					int defaultIndex = TextCurveFragmentEditor.DEFAULT_INDEX;
					Intrinsics.checkNotNullParameter(fragment, "this$0");
					// Stickers that are not TextSticker leave progress and label untouched.
					if (sticker2 instanceof TextSticker) {
						PercentViewModel percentViewModel = (PercentViewModel) fragment.getViewModel();
						TextSticker textSticker = (TextSticker) sticker2;
						// Maps a curve angle of -360 to 360 onto 0 to 100: -360 gives 0, 0 gives
						// 50, 180 gives 540*100/720 = 75, and 1 gives 50.13, truncated to 50. The
						// label below uses another scale, angle/360*100 rounded, so 180 shows 50
						// and -360 shows -100.
						int percent = (int) ((textSticker.state.getCurveAngle() + 360) * 100.0F / 720);
						percentViewModel.getProgress().postValue(percent);
						((PercentViewModel) fragment.getViewModel()).setPercent(String.valueOf(Math.round(textSticker.state.getCurveAngle() / 360.0F * 100)));
					}
					return;
				}
			default:
				{
					TextColorPaletteFragmentEditor fragment = (TextColorPaletteFragmentEditor) target;
					List colors = (List) value;
					int index = TextColorPaletteFragmentEditor.initialIndex;
					Intrinsics.checkNotNullParameter(fragment, "this$0");
					ItemAdapter<BaseItem> adapter = fragment.getOtherAdapter();
					Intrinsics.checkNotNullExpressionValue(colors, "it");
					// Replaces all colour items in the adapter with the emitted list.
					ItemAdapter.set(adapter, colors, false, 2, null);
					return;
				}
		}
	}

	/**
	 * Takes the target first and the kind second, the reverse of the field order.
	 */
	public ListenerAdapter(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}
}
