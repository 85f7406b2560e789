package ads

import adslot.AdSlot

/**
 * Like AdSlotBase, this is an AdSlot subtype with no members of its own.
 */
class AdSlotAlt : AdSlot()
