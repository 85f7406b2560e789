package emoji

import app.model.EmojiPack
import com.google.gson.reflect.TypeToken

/**
 * Named subclass that fixes the type argument to List<EmojiPack>.
 */
class EmojiPackListType : TypeToken<List<EmojiPack>>()
