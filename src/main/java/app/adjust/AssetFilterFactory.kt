/*
 * Creates a preset image filter from an integer kind. The kind is mapped to a position by
 * EnumOrdinals.ordinalOf, and that position picks one of three sources. Positions 0 to 18 load a
 * StreamImageFilter from an asset file, 19 to 31 build preset classes that take the Context, and
 * 32 to 38 create filters that need no arguments. The result is returned as Any, so callers must
 * cast it.
 */
package app.adjust

import android.content.Context
import androidx.activity.f_2
import enums.EnumOrdinals
import imagefilter.BlendImageFilter
import imagefilter.CoolImageFilter
import imagefilter.InvertImageFilter
import imagefilter.MonoImageFilter
import imagefilter.SepiaImageFilter
import imagefilter.StreamImageFilter
import imagefilter.VintageImageFilter
import imagefilter.WarmImageFilter
import app.filter.preset.AdenFilter
import app.filter.preset.CapriceVignetteGroup
import app.filter.preset.CremaFilter
import app.filter.preset.InstantVignetteGroup
import app.filter.preset.JunoFilter
import app.filter.preset.LarkFilter
import app.filter.preset.LudwigFilter
import app.filter.preset.ProFilterGroup
import app.filter.preset.ReyesFilter
import app.filter.preset.SlumberFilter
import app.filter.preset.TokyoFilterGroup
import app.filter.preset.TokyoFilterGroupCopy
import app.filter.preset.ValenciaFilter

internal class AssetFilterFactory(
    private val kind: Int,
    private val context: Context
) : Function0<Any> {

    override fun invoke(): Any {
        // Any position outside 0 to 38 throws NoWhenBranchMatchedException instead of falling back
        // to a default filter.
        return when (EnumOrdinals.ordinalOf(kind)) {
            // The asset file name comes from f_2.d applied to the raw kind, not to the position
            // this when switched on. The filter is returned even when opening or loading the asset
            // throws, because the exception is only printed.
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18 -> {
                // These presets are read from a file in the app's assets; a failed read leaves the filter unloaded
                val fileName = f_2.d(kind)
                StreamImageFilter().apply {
                    try {
                        load(context.assets.open(fileName))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // Only this range receives the Context, which these presets are constructed with.
            19 -> AdenFilter(context)
            20 -> CapriceVignetteGroup(context)
            21 -> CremaFilter(context)
            22 -> InstantVignetteGroup(context)
            23 -> JunoFilter(context)
            24 -> LarkFilter(context)
            25 -> LudwigFilter(context)
            26 -> ProFilterGroup(context)
            27 -> ReyesFilter(context)
            28 -> SlumberFilter(context)
            29 -> TokyoFilterGroup(context)
            30 -> ValenciaFilter(context)
            31 -> TokyoFilterGroupCopy(context)
            32 -> MonoImageFilter()
            33 -> SepiaImageFilter()
            34 -> VintageImageFilter()
            35 -> WarmImageFilter()
            36 -> CoolImageFilter()
            37 -> InvertImageFilter()
            38 -> BlendImageFilter()
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
