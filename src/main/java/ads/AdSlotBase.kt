package ads

import adslot.AdSlot

/**
 * Adds no members to AdSlot and differs from AdSlotAlt only by type.
 */
class AdSlotBase : AdSlot()
