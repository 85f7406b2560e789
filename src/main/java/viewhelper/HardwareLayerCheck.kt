package viewhelper

import android.os.Build

/**
 * Whether the sticker canvas may switch to a hardware layer while it is transformed (API 28+,
 * where hardware layers with software-drawn stickers are reliable).
 */
class HardwareLayerCheck : () -> Boolean {
    override fun invoke(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

    companion object {
        @JvmField
        val INSTANCE = HardwareLayerCheck()
    }
}
