/*
 * Converts editing state to and from JSON with a single Gson instance set up in the init block,
 * and reads and writes that JSON to files. Polymorphic types (backgrounds, effects, colours, text
 * effects, brush strokes and layer contents) are registered with RuntimeTypeAdapterFactory, so
 * each subtype is stored with a label and rebuilt as the same subtype. readState and writeState
 * wrap serializeState and deserializeState with file access, and ReadFileTextFn supplies the read
 * path.
 */
package editstate

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jibase.utils.RuntimeTypeAdapterFactory
import editor.state.StateWrapper
import app.editor.effects.Background
import app.editor.effects.StateBackgroundLayer
import app.editor.effects.ImageEffect
import app.io.FileHandle
import app.model.data.BrushStroke
import app.model.data.StateColor
import sticker.entity.FillColor
import sticker.entity.TextEffect
import java.io.File

object EditStateJson {

    private val gson: Gson

    init {
        val builder: GsonBuilder = GsonBuilder()
        // Lets NaN and infinite floats be written instead of making Gson throw.
        builder.serializeSpecialFloatingPointValues()
        val adapter_factory: RuntimeTypeAdapterFactory.Companion =
            RuntimeTypeAdapterFactory.Companion
        // Each label is stored in the JSON beside its object and matched when reading, so renaming
        // a label, or moving a subtype to a different label, stops state saved earlier from
        // loading that subtype.
        builder.registerTypeAdapterFactory(
            adapter_factory
                .of(Background::class.java)
                .registerSubtype(Background.ImageBackground::class.java, "StateBackground.Image")
                .registerSubtype(Background.ColorBackground::class.java, "StateBackground.Color")
        )
        builder.registerTypeAdapterFactory(
            adapter_factory
                .of(ImageEffect::class.java)
                .registerSubtype(ImageEffect.FilterEffect::class.java, "StateTransform.Filter")
                .registerSubtype(ImageEffect.BlurEffect::class.java, "StateTransform.Blur")
                .registerSubtype(ImageEffect.AdjustEffect::class.java, "StateTransform.Adjust")
        )
        builder.registerTypeAdapterFactory(
            adapter_factory
                .of(StateColor::class.java)
                .registerSubtype(StateColor.StateColorSolid::class.java, "StateColor.Color")
                .registerSubtype(StateColor.StateColorGradientCode::class.java, "StateColor.GradientCode")
                .registerSubtype(StateColor.StateColorGradientImage::class.java, "StateColor.GradientImage")
                .registerSubtype(StateColor.StateColorPalette::class.java, "StateColor.Palette")
                .registerSubtype(StateColor.StateColorWord::class.java, "StateColor.Word")
        )
        // Text stickers keep their colours as FillColor; they share the StateColor labels.
        builder.registerTypeAdapterFactory(
            adapter_factory
                .of(FillColor::class.java)
                .registerSubtype(FillColor.SolidColor::class.java, "StateColor.Color")
                .registerSubtype(FillColor.Gradient::class.java, "StateColor.GradientCode")
                .registerSubtype(FillColor.GradientImage::class.java, "StateColor.GradientImage")
                .registerSubtype(FillColor.Palette::class.java, "StateColor.Palette")
                .registerSubtype(FillColor.WordColor::class.java, "StateColor.Word")
        )
        builder.registerTypeAdapterFactory(
            adapter_factory
                .of(TextEffect::class.java)
                .registerSubtype(TextEffect.NoTextEffect::class.java, "StateTextEffect.NoneEffect")
                .registerSubtype(TextEffect.ShadowTextEffect::class.java, "StateTextEffect.ShadowTextEffect")
                .registerSubtype(TextEffect.NeonTextEffect::class.java, "StateTextEffect.NeonTextEffect")
        )
        builder.registerTypeAdapterFactory(
            adapter_factory
                .of(BrushStroke::class.java)
                .registerSubtype(BrushStroke.ColorStroke::class.java, "BrushData.LineColor")
                .registerSubtype(BrushStroke.ImageStroke::class.java, "BrushData.LineImage")
                .registerSubtype(BrushStroke.DashStroke::class.java, "BrushData.Dash")
                .registerSubtype(BrushStroke.BloomStroke::class.java, "BrushData.Bloom")
                .registerSubtype(BrushStroke.NeonStroke::class.java, "BrushData.Neon")
                .registerSubtype(BrushStroke.EraseStroke::class.java, "BrushData.Erase")
        )
        builder.registerTypeAdapterFactory(
            adapter_factory
                .of(StateBackgroundLayer.LayerContent::class.java)
                .registerSubtype(StateBackgroundLayer.LayerContent.LayerColor::class.java, "StateBackgroundLayer.LayerType.LayerColor")
                .registerSubtype(StateBackgroundLayer.LayerContent.LayerImage::class.java, "StateBackgroundLayer.LayerType.LayerImage")
        )
        // Built once, when the object is first used; Gson instances can be shared across threads.
        gson = builder.create()
    }

    /**
     * Makes a deep copy by a round trip through JSON into the argument's runtime class; anything
     * Gson does not write, such as transient fields, is not carried over.
     */
    fun cloneState(state: Any): Any {
        return gson.fromJson(gson.toJson(state), state.javaClass)
    }

    fun serializeState(stateWrapper: StateWrapper): String {
        return gson.toJson(stateWrapper)
    }

    /**
     * Malformed JSON makes Gson throw rather than return null.
     */
    fun deserializeState(stateData: String): StateWrapper {
        return gson.fromJson<StateWrapper>(stateData, StateWrapper::class.java)
    }

    fun readFileText(file: File): String {
        return FileHandle(file).readWith(ReadFileTextFn)
    }

    /**
     * A missing or blank file gives null, but non-blank invalid text still throws from
     * deserializeState.
     */
    fun readState(file: File): StateWrapper? {
        val s = readFileText(file)
        return if (!s.isBlank()) {
            deserializeState(s)
        } else {
            null
        }
    }

    /**
     * The state is serialized before any file work; with useHandle the write goes through
     * FileHandle.writeWith, otherwise straight to the file, and in both cases runCatching turns a
     * write exception into false.
     */
    fun writeState(stateWrapper: StateWrapper, toFile: File, useHandle: Boolean): Boolean {
        val stateData: String = gson.toJson(stateWrapper)
        return if (useHandle) {
            FileHandle(toFile).writeWith { file: File -> runCatching { file.writeText(stateData) }.isSuccess }
        } else {
            runCatching { toFile.writeText(stateData) }.isSuccess
        }
    }

    /**
     * Uses the same Gson setup as serializeState but accepts any object, so registered subtypes
     * get their labels here too.
     */
    fun toJsonString(state: Any): String {
        return gson.toJson(state)
    }
}
