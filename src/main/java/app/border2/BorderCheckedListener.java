/*
 * Syncs a border switch with the text sticker being edited. When the editor's current item is a
 * TextSticker and the fragment's borderType equals PickerState.OnState, the new checked value goes
 * into the sticker's state and the view model is notified. The editor is reset after every toggle,
 * whichever branch ran.
 */
package app.border2;

import android.widget.CompoundButton;

import com.albevio.piceditor.photoeffect.ui.editor.feature.common.border.BorderFragment;

import vj.PickerState;
import app.editor.item.Sticker;
import app.sticker3.TextSticker;
import kotlin.jvm.internal.Intrinsics;

public final class BorderCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final BorderFragment fragment;

    public BorderCheckedListener(BorderFragment borderFragment) {
        this.fragment = borderFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        BorderFragment borderFragment = fragment;
        Intrinsics.checkNotNullParameter(borderFragment, "this$0");
        Sticker sticker = borderFragment.getEditorViewModel().getCurrentEditableItem().getValue();
        if (sticker instanceof TextSticker) {
            if (Intrinsics.areEqual(borderFragment.borderType, PickerState.OnState.INSTANCE)) {
                final TextSticker textSticker = (TextSticker) sticker;
                // The state is written and the view model notified only on an actual change, so
                // repeating the current value sends no change notification.
                if (z != textSticker.state.isChecked()) {
                    textSticker.state.setChecked(z);
                    borderFragment.getEditorViewModel().notifyStickerChanged();
                }
            }
        }
        borderFragment.resetEditor();
    }
}
