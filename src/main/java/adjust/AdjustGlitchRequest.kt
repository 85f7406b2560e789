package adjust

import android.os.Parcel
import android.os.Parcelable
import app.model.Effect.GlitchEffect

/**
 * What the glitch-adjust screen receives under "extrasTransitionData": the glitch effect to adjust,
 * with its current progress.
 */
data class AdjustGlitchRequest(
    val effect: GlitchEffect
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        effect.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<AdjustGlitchRequest> {
        override fun createFromParcel(parcel: Parcel): AdjustGlitchRequest {
            return AdjustGlitchRequest(GlitchEffect.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<AdjustGlitchRequest?> {
            return arrayOfNulls(size)
        }
    }
}
