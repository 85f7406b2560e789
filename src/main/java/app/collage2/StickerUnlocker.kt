package app.collage2

import billing.PremiumBilling
import app.prefs.FontLoader
import java.util.concurrent.TimeUnit

class StickerUnlocker(val storage: FontLoader) {

    val unlockDurationMillis = TimeUnit.HOURS.toMillis(24)

    val resetDurationMillis = TimeUnit.HOURS.toMillis(24)

    val maxUnlockCount = 12

    val cacheDurationMillis = TimeUnit.HOURS.toMillis(24)

    /** Premium users always count as unlocked; others only within the given time since the stored one. */
    fun isUnlockedWithin(key: String, duration: Long): Boolean {
        val lastUnlockTime = storage.getLong(key)
        return PremiumBilling.isPremiumPurchased() || System.currentTimeMillis() - lastUnlockTime < duration
    }

    fun markUnlocked(id: String) {
        storage.putLong("unlock_stickers_$id", System.currentTimeMillis())
    }
}
