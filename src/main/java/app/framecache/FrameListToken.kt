package app.framecache

import app.model.FramePack
import com.google.gson.reflect.TypeToken

/**
 * Named subclass that fixes the type argument to List<FramePack>.
 */
class FrameListToken : TypeToken<List<FramePack>>()
