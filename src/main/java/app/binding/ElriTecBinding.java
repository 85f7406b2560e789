/*
 * Binds the fit-background editor screen and starts its export. The constructor maps ten views,
 * hands most of them to the base constructor, and creates a click listener for the close button
 * and a touch listener for the zoomable preview; the first executeBindings pass attaches both. A
 * click is routed back to onClick, which reads the activity set through setVariable at that
 * moment. The export runs as an RxJava Maybe whose subscription is kept by the view model.
 */
package app.binding;

import io.reactivex.Maybe;
import io.reactivex.disposables.Disposable;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.blur.ExportFileFactory;
import app.callback.BindingTouchListener;
import callback.ClickListener;
import app.editor.handlers.ConsumerDispatch;
import app.editor.handlers.PrintErrorConsumer;
import app.gallevan.EditorViewModel;
import app.gallevan.ResetFlagRunnable;
import app.gallevan.StateConsumer;
import schedulers.SchedulerHolder;
import app.transformer.ResultTransformer;

import com.fit.ElriTecEditorView;
import com.fit.background.ElriTecView;
import com.google.android.material.appbar.AppBarLayout;
import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.ElriTecActivity;
import com.zoomable.layout.zoomablelayout.ZoomableLayout;

import java.io.File;

public final class ElriTecBinding extends ElriTecBaseBinding implements ClickListener.ClickHandler, BindingTouchListener.TouchCallback {

	public static final SparseIntArray segmentIds = new SparseIntArray();

	static {
		// The values are slots in the bindings array read by the super call: 4 is the
		// AppBarLayout, 8 the ElriTecView, 3 the ConstraintLayout, 7 the editor, 9 the
		// LinearLayout, 5 the Toolbar and 6 the title. Slots 0 to 2 have no entry here.
		segmentIds.put(R.id.appBarLayout, 4);
		segmentIds.put(R.id.backgroundView, 8);
		segmentIds.put(R.id.contentView, 3);
		segmentIds.put(R.id.editorView, 7);
		segmentIds.put(R.id.navigatorView, 9);
		segmentIds.put(R.id.toolbar, 5);
		segmentIds.put(R.id.toolbarTitle, 6);
	}

	public final ClickListener clickListener;

	public final BindingTouchListener touchListener;

	public final FrameLayout contentLayout;

	/**
	 * Dirty bits are 0x1 for the activity and 0x2 for a full refresh, which the constructor and
	 * invalidateAll set.
	 */
	public long dirtyFlags = -1;

	public ElriTecBinding(View root) {
		// The count 10 must be one more than the highest slot in segmentIds, which is 9.
		this(root, ViewDataBinding.mapBindings(null, root, 10, null, segmentIds));
	}

	private ElriTecBinding(View root, Object[] bindings) {
		super(root, (AppBarLayout) bindings[4], (ElriTecView) bindings[8], (ZoomableLayout) bindings[2], (ConstraintLayout) bindings[3],
				(ElriTecEditorView) bindings[7], (AppCompatImageView) bindings[1], (LinearLayout) bindings[9], (Toolbar) bindings[5],
				(TextView) bindings[6]);
		((ZoomableLayout) previewView).setTag(null);
		contentLayout = (FrameLayout) bindings[0];
		contentLayout.setTag(null);
		closeButton.setTag(null);
		root.setTag(R.id.dataBinding, this);
		// Listener id 1 comes back to onClick; this binding has a single click target, so onClick
		// does not look at the id.
		clickListener = new ClickListener(this, 1);
		touchListener = new BindingTouchListener(this);
		synchronized (this) {
			dirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	public void onClick(int listenerId, View v) {
		ElriTecActivity activity = (ElriTecActivity) this.activity;
		// If no activity has been set yet, the click does nothing.
		if ((activity != null)) {
			EditorViewModel viewModel = activity.getViewModel();
			ExportFileFactory exportFileFactory = (ExportFileFactory) activity.exportFileFactory.getValue();
			ElriTecEditorView editorView = (ElriTecEditorView) activity.findView(R.id.editorView);
			ElriTecView backgroundView = (ElriTecView) activity.findView(R.id.backgroundView);
			// The views are looked up through the activity rather than through this binding's
			// fields. The factory yields a Maybe, so an export may complete with no file.
			Maybe<File> observable = exportFileFactory.createFile(editorView, backgroundView);
			Maybe object = (Maybe) new ResultTransformer().apply(observable);
			SchedulerHolder schedulers = SchedulerHolder.INSTANCE;
			// The work runs on the io scheduler and results arrive on the main scheduler. The
			// hooks below sit after observeOn, so the terminate hook runs on main after success,
			// error or empty completion.
			Maybe scheduled = object.subscribeOn(schedulers.io()).observeOn(schedulers.main());
			Maybe subscribed = scheduled.doOnSubscribe(new StateConsumer(viewModel, 0));
			Maybe finished = subscribed.doAfterTerminate(new ResetFlagRunnable(viewModel));
			// Success goes to ConsumerDispatch with code 4 and errors go to
			// PrintErrorConsumer.TWO. The Disposable is kept in the view model's collection, not
			// in this binding.
			Disposable observer = finished.subscribe(new ConsumerDispatch(viewModel, 4), PrintErrorConsumer.TWO);
			viewModel.getDisposables().add(observer);
		}
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// Only a full refresh attaches the listeners. An activity change (0x1) needs no rebinding
		// here because onClick reads the activity at click time.
		if ((dirtyFlags & 0x2L) != 0) {
			View zoomableLayout = (ZoomableLayout) previewView;
			View.OnTouchListener listener = touchListener;
			if (listener != null) {
				zoomableLayout.setOnTouchListener(
					(View v, MotionEvent e) -> listener.onTouch(v, e)
				);
			}
			closeButton.setOnClickListener(clickListener);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (3 == variableId) {
			// Variable id 3 is the activity; any other id is refused with false.
			this.activity = (ElriTecActivity) variable;
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			notifyPropertyChanged(3);
			requestRebind();
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 2;
		}
		requestRebind();
	}
}
