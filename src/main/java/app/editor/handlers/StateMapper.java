/*
 * Turns a restored editor state into the sticker list and the selected index. On the way it
 * applies or drops pending text data held on the editor view model, depending on the type of the
 * selected sticker.
 */
package app.editor.handlers;

import app.editor.callbacks.EditorViewModel;

import app.editor.callbacks.PendingData;

import app.editor.item.Sticker;

import app.font.model.TextType;

import app.sticker3.TextSticker;

import app.sticker4.StickerItem;

import editor.state.StateWrapper;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.util.StickerStateHelper;

import io.reactivex.functions.Function;

public final class StateMapper implements Function {
    public final StickerStateHolder owner;

    public final EditorViewModel viewModel;

    public StateMapper(StickerStateHolder owner, EditorViewModel viewModel) {
        this.owner = owner;
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object t) {
        StickerStateHolder owner = this.owner;
        EditorViewModel viewModel = this.viewModel;
        StateWrapper state = (StateWrapper) t;
        List<Sticker> stickers = ((StickerStateHelper) owner.stickerMapper.getValue()).mapAll(state);
        int selectedIndex = state.getSelectedIndex();
        // An index outside the list gives null, so neither branch below runs and the pending data
        // is left as it is. The raw index is still returned.
        Sticker selected = CollectionsKt.getOrNull(stickers, selectedIndex);
        PendingData pendingData = viewModel.pendingData.getValueOrDefault(new PendingData(null, null, null, 7, null));
        if (selected instanceof TextSticker) {
            String text = pendingData.getPendingTextSticker();
            if (text != null) {
                ((TextSticker) selected).setText(text);
            }
            // Cleared whether or not text was pending, so pending text reaches at most one
            // selected text sticker.
            pendingData.setPendingTextSticker(null);
        } else if (selected instanceof StickerItem && (pendingData.getPendingTextDesign() == null || TextType.fromTypeId(((StickerItem) selected).getData().getTypeId()) != null)) {
            pendingData.setPendingTextDesign(null);
        }
        return new StickerStateHolder.ResultData(stickers, selectedIndex);
    }
}
