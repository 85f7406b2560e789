/*
 * Creates an effect filter from an integer effect id and primes it with a starting value. The id
 * goes through EnumOrdinals.ordinalOf, and the resulting position 0 to 31 selects a FloatListener
 * implementation. The value is passed to onUpdate as a float before the filter is returned as Any.
 * Some classes appear at two positions with different constructor arguments.
 */
package app.adjust

import app.callback.AnimatedScaleFilter
import app.callback.BarrelChromaticFilter
import effect.BlurEffect
import app.callback.ChannelShiftFilter
import app.callback.ColorWheelFilter
import app.callback.CompositeFilterGroup
import app.callback.DispersionFilter
import app.callback.DualRangeFilter
import effect.EchoEffect
import effect.FlashEffect
import app.callback.FloatListener
import effect.GhostEffect
import app.callback.GlitchFilter
import app.callback.MirrorEdgeFilter
import effect.ModeEffect
import app.callback.MosaicFilter
import effect.NoiseEffect
import effect.PixelEffect
import effect.PrismEffect
import effect.PulseEffect
import effect.RippleEffect
import effect.ScanlineEffect
import effect.ShakeEffect
import app.callback.SlideWipeFilter
import effect.SplitEffect
import effect.StripeEffect
import effect.SwirlEffect
import effect.TwistEffect
import effect.WaveEffect
import effect.ZoomEffect
import enums.EnumOrdinals

internal class EffectFilterFactory(
    private val effect: Int,
    private val value: Int
) : Function0<Any> {

    override fun invoke(): Any {
        // The shared classes differ only by their argument. ChannelShiftFilter gets 1 at position
        // 0 and 0 at 20. ModeEffect gets 0 at 18 and 1 at 27. ColorWheelFilter gets 0 at 21 and 1
        // at 28. Positions above 31 throw NoWhenBranchMatchedException.
        val filter: FloatListener = when (EnumOrdinals.ordinalOf(effect)) {
            0 -> ChannelShiftFilter(1)
            1 -> PulseEffect()
            2 -> WaveEffect()
            3 -> ShakeEffect()
            4 -> FlashEffect()
            5 -> ZoomEffect()
            6 -> AnimatedScaleFilter()
            7 -> CompositeFilterGroup()
            8 -> RippleEffect()
            9 -> SwirlEffect()
            10 -> BlurEffect()
            11 -> DualRangeFilter()
            12 -> SplitEffect()
            13 -> StripeEffect()
            14 -> ScanlineEffect()
            15 -> NoiseEffect()
            16 -> MirrorEdgeFilter()
            17 -> BarrelChromaticFilter()
            18 -> ModeEffect(0)
            19 -> GlitchFilter()
            20 -> ChannelShiftFilter(0)
            21 -> ColorWheelFilter(0)
            22 -> PixelEffect()
            23 -> TwistEffect()
            24 -> PrismEffect()
            25 -> EchoEffect()
            26 -> GhostEffect()
            27 -> ModeEffect(1)
            28 -> ColorWheelFilter(1)
            29 -> MosaicFilter()
            30 -> SlideWipeFilter()
            31 -> DispersionFilter()
            else -> throw NoWhenBranchMatchedException()
        }
        // A value of 75 reaches the filter as 75.0f. Each invoke builds a new instance before this
        // update.
        filter.onUpdate(value.toFloat())
        return filter
    }
}
