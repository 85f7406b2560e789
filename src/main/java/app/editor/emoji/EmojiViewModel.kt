package app.editor.emoji

import android.graphics.Bitmap
import app.collage.item.EmojiListItem
import app.dialog.base.BaseViewModel
import app.dialog.base.OneShotLiveData
import app.dialog.base.SingleEventLiveData
import app.files.PathFileLoader

class EmojiViewModel : BaseViewModel() {
    /**
     * Null until a list has been set, which is distinct from an empty list.
     */
    val emojiList: OneShotLiveData<List<EmojiListItem>?> = OneShotLiveData(null)
    val stateFlow = SingleEventLiveData<EmojiState>()

    /** The emoji list and the saved-emoji state under the names the Java consumers use. */
    @JvmField
    val emojis: OneShotLiveData<List<EmojiListItem>?> = emojiList
    @JvmField
    val state: SingleEventLiveData<EmojiState> = stateFlow

    val emojiRepo by lazy { PathFileLoader() }

    /** The image path last passed on by the editor's state event. */
    val imagePath: OneShotLiveData<String?> = OneShotLiveData(null)

    fun setImagePath(path: String?) {
        imagePath.value = path
    }

    sealed class EmojiState {
        /**
         * Holds the source file path together with its decoded bitmap; EmojiEmpty takes its place
         * when there is none.
         */
        data class Success(
            val imageFilePath: String,
            val bitmap: Bitmap
        ) : EmojiState()

        object EmojiEmpty : EmojiState()
    }
}
