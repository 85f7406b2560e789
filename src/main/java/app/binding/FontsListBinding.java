/*
 * Binds a font list panel. Tapping the card opens an ExpandItemsDialog that starts from the
 * currently selected font. The dialog's result goes back to the TextFontsFragmentEditor through
 * FontSelectionResultHandler. The editor is held in styleSelectionItem and read when the click
 * happens, so the only view work executeBindings does is attach the listener on a full bind (bit
 * 2).
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.fonts.TextFontsFragmentEditor;

import app.collage.item.BaseItem;
import app.collage.item.FontAssetItem;
import app.collage.item.LocalFontItem;
import app.collage.item.RemoteFontItem;
import app.collage.sizepicker.ExpandItemsDialog;
import app.editor.textfonts.FontIndexFinder;
import app.editor.textfonts.FontSelectionResultHandler;
import app.model2.LayerStyle;
import callback.ClickListener;

public final class FontsListBinding extends FrameListBaseBinding implements ClickListener.ClickHandler
{
	/**
	 * Maps R.id.buttonExpand to slot 2 and R.id.recyclerView to slot 3; both go to the base
	 * constructor.
	 */
	public static final SparseIntArray VIEW_IDS;
	static {
		VIEW_IDS = new SparseIntArray();
		VIEW_IDS.put(R.id.buttonExpand, 2);
		VIEW_IDS.put(R.id.recyclerView, 3);
	}

	public long dirtyFlags;

	/**
	 * Uses action 1; onClick does not check the action, since this is the only listener.
	 */
	public final ClickListener expandClickListener;
	public final CardView fontsCard;

	public FontsListBinding(final View view)
	{
		this(view, ViewDataBinding.mapBindings(null, view, 4, null, VIEW_IDS));
	}

	private FontsListBinding(final View view, final Object[] bindings)
	{
		super(view,
			  (FrameLayout) bindings[2],
			  (RecyclerView) bindings[3]);

		dirtyFlags = -1L;

		// The click listener goes on this card in slot 1, not on the expand button in slot 2.
		fontsCard = (CardView) bindings[1];

		((ConstraintLayout) bindings[0]).setTag(null);
		fontsCard.setTag(null);

		view.setTag(R.id.dataBinding, this);
		expandClickListener = new ClickListener(this, 1);

		synchronized (this) {
			// Bit 1, set when the editor variable changes, is not tested by executeBindings.
			this.dirtyFlags = 0x2L;
		}

		requestRebind();
	}

	@Override public final void onClick(final int action, final View view)
	{
		// Without an editor the click does nothing.
		TextFontsFragmentEditor callback = (TextFontsFragmentEditor) this.styleSelectionItem;
		boolean androidxViewViewgroupTag = (callback != null);

		if (androidxViewViewgroupTag) {

			int itemCount = callback.getAdapter().getSelectedItemCount();
			String val = null;

			// With no font selected, or an item that is none of the three font types, the current
			// name stays null and FontIndexFinder receives null.
			if (itemCount > 0) {

				// Only the first of the adapter's selected positions is used.
				BaseItem item = (BaseItem) callback.getAdapter().getItem(
						(
								(Number) kotlin.collections.CollectionsKt.first(callback.getAdapter().getSelectedPositions())
						).intValue());

				// An asset font gives its asset URL, a local font its file path, and a remote font
				// its data path.
				if (item instanceof FontAssetItem) {
					val = ((FontAssetItem) item).getFont().getAssetUrl();
				}
				else if (item instanceof LocalFontItem) {
					val = ((LocalFontItem) item).getFont().getFilePath();
				}
				else if (item instanceof RemoteFontItem) {
					val = ((RemoteFontItem) item).getData().getPath();
				}

			}

			// The dialog receives OutlineStyle.INSTANCE as its expand type and a FontIndexFinder
			// built from the current font value as its index filter.
			LayerStyle.OutlineStyle style = LayerStyle.OutlineStyle.INSTANCE;
			FontIndexFinder indexFinder = new FontIndexFinder(val);
			ExpandItemsDialog dialog = new ExpandItemsDialog<>();
			dialog.expandType = style;
			dialog.indexFilter = indexFinder;
			dialog.setCallback(new FontSelectionResultHandler(callback));
			// Shown through the editor's child fragment manager.
			dialog.showIfNotShown(callback.getChildFragmentManager());
		}
	}

	@Override public final void executeBindings()
	{
		long dyFlgs;
		synchronized (this) {
			dyFlgs = dirtyFlags;
			dirtyFlags = 0L;
		}

		if ((dyFlgs & 2L) != 0L) {
			fontsCard.setOnClickListener(expandClickListener);
		}
	}

	@Override public final boolean hasPendingBindings() {

		synchronized (this) {
			return dirtyFlags != 0;
		}
	}

	@Override public final boolean onFieldChange(final int i, Object value, final int j) {
		return false;
	}

	/**
	 * Only variable 3, the editor, is accepted; it sets bit 1 and returns true.
	 */
	@Override public final boolean setVariable(final int i, final Object targetValue) {
		boolean bln = false;

		if (3 == i) {

			styleSelectionItem = (TextFontsFragmentEditor) targetValue;

			synchronized (this) {
				dirtyFlags |= 0x1L;
			}

			notifyPropertyChanged(3);

			requestRebind();

			bln = true;
		}

		return bln;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 0x2L;
		}
		requestRebind();
	}
}
