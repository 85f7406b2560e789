/*
 * Loads mask categories once, marks each item free or premium, and lets single items or all loaded
 * items be made free.
 */
package app.data2

import android.content.Context
import app.collage.data.MaskCategory
import app.collage.data.MaskData
import app.collage.data.UnlockType
import app.collage2.StickerUnlocker
import app.store.LocalPipLoader
import billing.PremiumBilling

class PipLayoutRepository(
    context: Context,
    private val pipLayoutApi: LocalPipLoader,
    private val unlockStore: StickerUnlocker,
) {

    private val items = arrayListOf<MaskCategory>()

    suspend fun getItems(): List<MaskCategory> {
        // Unlock state is set only while loading; afterwards only the methods below change it
        // here.
        if (items.isNotEmpty()) return items
        return items.apply {
            addAll(pipLayoutApi.load().onEach(::applyUnlockState))
        }
    }

    // Items past the free count stay locked unless premium or unlocked recently
    private fun applyUnlockState(category: MaskCategory) {
        // With maxUnlockCount 3, indices 0 to 2 stay free; index 3 onward is premium unless bought
        // or recently unlocked.
        category.items.forEachIndexed { index, item ->
            val locked = !PremiumBilling.isPremiumPurchased() &&
                    index >= unlockStore.maxUnlockCount &&
                    !unlockStore.isUnlockedWithin("unlock_template_${item.id}", unlockStore.unlockDurationMillis)
            item.unlockType=
                listOf(if (locked) UnlockType.PREMIUM else UnlockType.FREE)
        }
    }


    /**
     * Stores the current time under the key applyUnlockState reads and frees the item at once.
     */
    fun unlockItem(item: MaskData) {
        unlockStore.storage.putLong("unlock_template_${item.id}", System.currentTimeMillis())
        item.unlockType = listOf(UnlockType.FREE)
    }

    /**
     * Touches only items already loaded; before getItems runs this changes nothing.
     */
    fun makeAllFree() {
        items.forEach { pkg ->
            pkg.items.forEach { item ->
                item.unlockType = listOf(UnlockType.FREE)
            }
        }
    }
}
