/*
 * Pairs an item id with the tiers listed for unlocking it.
 */
package app.editor.callbacks

import app.model2.Tier

data class LockData(val id: String, val unLockType: List<Tier>)
